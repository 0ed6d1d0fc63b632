package com.zaldelor.cashregister;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.ui.HomeFragment;
import com.zaldelor.cashregister.ui.MainActivity;

import org.junit.Test;

public class LoginTest extends AppTest {

    @Test
    public void accountLoginOpensTheMainScreen() throws Exception {
        MainActivity main = login();
        assertTrue(SaveParamets.isLogin());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()));
    }
}
