package com.milavo.nongsutong;

import com.milavo.nongsutong.util.SpUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SignInTest extends AppTest {

    @Test
    public void logInStoresTheMemberAndToken() {
        String mobile = loginNewMember("secret1");
        assertEquals(mobile, SpUtils.getInstance().getUserInfo().mobile);
        assertEquals(server.member(mobile).get("token").getAsString(), SpUtils.getInstance().getUserInfo().token);
    }
}
