package com.dravenix.pro.thirdpart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Weibo share: the token from an authorization is kept for later shares. */
@RunWith(RobolectricTestRunner.class)
public class AccessTokenKeeperTest {

    @Test
    public void keepsTheTokenOfAnAuthorization() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(AccessTokenKeeper.readAccessToken(context).isSessionValid());

        Bundle values = new Bundle();
        values.putString("uid", "42");
        values.putString("access_token", "tok");
        values.putString("expires_in", "3600");
        AccessTokenKeeper.writeAccessToken(context, Oauth2AccessToken.parseAccessToken(values));

        Oauth2AccessToken read = AccessTokenKeeper.readAccessToken(context);
        assertTrue(read.isSessionValid());
        assertEquals("tok", read.getToken());
        assertEquals("42", read.getUid());
    }
}
