/*
 * Checks under Robolectric that UserAgent.USER_AGENT embeds the Android release, device model and
 * manufacturer from Build and ends with listings/1.1.
 */
package app.http;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserAgentTest {

    @Test
    public void describesTheDevice() {
        assertEquals("Mozilla/5.0 (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + "; " + Build.MANUFACTURER
                + ") listings/1.1", UserAgent.USER_AGENT);
    }
}
