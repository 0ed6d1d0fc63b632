/*
 * Holds a presenter's view and API client and runs its requests. Each Observable is subscribed on
 * the io scheduler, its results arrive on the Android main thread, and it is kept in one
 * CompositeSubscription so detachView cancels them all. The Retrofit client is one shared static
 * built by createApiStores and replaced whenever the resolved server address changes.
 */
package com.zaldelor.cashregister.base;

import com.zaldelor.cashregister.retrofit.ApiStores;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.SpUtils;
import com.zaldelor.cashregister.utils.Utils;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter base: holds the view and the shared ApiStores, and runs requests on the io thread with
 * results on the main thread.
 */
public class BasePresenter<V> {
    public static final String SERVER_URL_PROPERTY = "api.server.url";

    private static ApiStores sApiStores;
    private static String sBaseUrl;

    protected V mvpView;
    protected ApiStores apiStores;
    /** Unsubscribed once detached: no request is sent after that, and no answer is delivered. */
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public void attachView(V view) {
        this.mvpView = view;
        // Read at attach time; if the server address changes later, this field keeps the old
        // client until the next attachView, while createApiStores already returns the new one.
        apiStores = createApiStores();
    }

    public void detachView() {
        this.mvpView = null;
        onUnsubscribe();
    }

    /**
     * The client for the server in force: the shop's own server when one is stored (SpUtils key
     * "serverUrl"), else the official address (the "api.server.url" system property when set,
     * else ApiStores.API_SERVER_URL). It is rebuilt when that address changes.
     */
    public static synchronized ApiStores createApiStores() {
        // Retrofit requires a base URL that ends in a slash, so a stored address without one makes
        // build() throw.
        String url = SpUtils.get(Utils.getContext(), CheckUtils.SERVER_URL, "").toString();
        if (url.isEmpty()) {
            url = System.getProperty(SERVER_URL_PROPERTY, ApiStores.API_SERVER_URL);
        }
        // The client is rebuilt only when the address differs from the one it was last built with,
        // so repeated calls share one client; synchronized stops two threads from building at
        // once.
        if (sApiStores == null || !url.equals(sBaseUrl)) {
            sApiStores = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiStores.class);
            sBaseUrl = url;
        }
        return sApiStores;
    }

    /** Raw types: some callers pair an Observable with a callback of another bean type. */
    @SuppressWarnings("unchecked")
    public void addSubscription(Observable observable, Subscriber subscriber) {
        // A CompositeSubscription stays unsubscribed for good, so after detachView or
        // onUnsubscribe this presenter sends no more requests, and the subscriber is not told that
        // its request was dropped.
        if (mCompositeSubscription.isUnsubscribed()) {
            return;
        }
        // subscribe starts the request at once; the Subscription it returns is kept so
        // onUnsubscribe can cancel it.
        mCompositeSubscription.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    public void onUnsubscribe() {
        mCompositeSubscription.unsubscribe();
    }
}
