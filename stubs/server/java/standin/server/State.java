// Stand-in for the laundry cash register's backend (not available here): its in-memory state,
// loaded from a plain JSON seed on the class path (see backend-api.md section 11).
package standin.server;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class State {

    public Merchant merchant;
    public List<Store> stores = new ArrayList<>();
    public List<Machine> machines = new ArrayList<>();
    public List<Worker> workers = new ArrayList<>();
    /** accessToken → session; never seeded. */
    public transient Map<String, Session> sessions = new HashMap<>();

    public static class Merchant {
        public String name;
        public String logoPath;
        public String mainInfo;
    }

    public static class Store {
        public String id;
        public String name;
        public String regionalDesc;
        public String addrDesc;
        public long createTime;
    }

    public static class Machine {
        public String serialNum;
        public String actCode;
        public String storeId;
        public boolean activated;
        /** Issued by mac/cashier/sign; null until then (the client signs with "" meanwhile). */
        public String appSecret;
    }

    public static class Worker {
        public String id;
        public String account;
        /** md5(plain password), lower-case hex. */
        public String md5pwd;
        /** The text stored on the worker's staff card. */
        public String rfidSecret;
        public String name;
        public String phone;
        public String imgPath;
        public String storeId;
        /** Menu codes as in the app's Constant (mac.client, mac.order, ...). */
        public List<String> menus = new ArrayList<>();
    }

    public static class Session {
        public final String token;
        public final Worker worker;
        public final String serialNum;

        Session(String token, Worker worker, String serialNum) {
            this.token = token;
            this.worker = worker;
            this.serialNum = serialNum;
        }
    }

    static State load(String resource) {
        try (Reader in = new InputStreamReader(State.class.getClassLoader().getResourceAsStream(resource),
                StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, State.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read seed " + resource, e);
        }
    }

    public Machine machine(String serialNum) {
        for (Machine m : machines) {
            if (m.serialNum.equals(serialNum)) {
                return m;
            }
        }
        return null;
    }

    public Store store(String id) {
        for (Store s : stores) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    public Worker workerByAccount(String account) {
        for (Worker w : workers) {
            if (w.account.equals(account)) {
                return w;
            }
        }
        return null;
    }

    public Worker workerByCard(String rfidSecret) {
        for (Worker w : workers) {
            if (w.rfidSecret != null && w.rfidSecret.equals(rfidSecret)) {
                return w;
            }
        }
        return null;
    }
}
