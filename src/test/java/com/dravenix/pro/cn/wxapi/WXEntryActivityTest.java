/*
 * Drives WXEntryActivity's onResp with a share response that carries an error code. For each code
 * it checks two things: the activity finishes, and the latest toast carries the message for that
 * code. Each call to answer builds a fresh activity, so the two tests share no state.
 */
package com.dravenix.pro.cn.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The WeChat callback: a cancelled or failed share is reported and the screen closes (success: ShareViewTest). */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * Returns the text of the latest toast. The finishing assertion lives here, so every caller
     * checks it as well as the message.
     */
    private String answer(int errCode) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        BaseResp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void cancelledShare() {
        assertEquals("分享已取消", answer(BaseResp.ErrCode.ERR_USER_CANCEL));
    }

    @Test
    public void failedShare() {
        assertEquals("分享失败", answer(BaseResp.ErrCode.ERR_COMM));
    }
}
