/*
 * Looks up string resource ids by name through ResourceUtils on the plain Application context, for
 * a name that exists and one that doesn't.
 */
package de.jaltavo.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceUtilsTest {

    @Test
    public void findsAppStringsByNameAndZeroForUnknownNames() {
        Context context = RuntimeEnvironment.getApplication();
        // deeplinkscheme resolves to a non-zero id whose text is the app's link scheme.
        int id = ResourceUtils.getStringResourceId("deeplinkscheme", context);
        assertNotEquals(0, id);
        assertEquals("jaltavo", context.getString(id));
        // An unknown name gives 0, Android's id for no resource, instead of throwing.
        assertEquals(0, ResourceUtils.getStringResourceId("no_such_string", context));
    }
}
