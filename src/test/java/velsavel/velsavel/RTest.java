/*
 * Robolectric tests that walk the generated R class by reflection and check each resource constant
 * against the app's resources. One test checks that every id maps back to its own type and entry
 * name, that strings are non-empty, that drawables load and that the app label matches. The other
 * inflates every layout and requires each view id to appear in at least one of them.
 */
package velsavel.velsavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyIdNamesItsResource() throws Exception {
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // R constants are static int fields, so getInt(null) reads them without an
                // instance.
                int id = field.getInt(null);
                // The nested class's simple name, such as "string", must match the resource's type
                // name.
                assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
                assertEquals(field.getName(), resources.getResourceEntryName(id));
            }
        }
        for (Field field : R.string.class.getFields()) {
            assertFalse(field.getName(), context.getString(field.getInt(null)).isEmpty());
        }
        for (Field field : R.drawable.class.getFields()) {
            assertNotNull(field.getName(), context.getDrawable(field.getInt(null)));
        }
        assertEquals("Velsavel", context.getString(R.string.ApplicationName));
        // The label the package manager reports must equal the same text.
        assertEquals("Velsavel", context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
    }

    @Test
    public void everyLayoutInflatesWithItsViews() throws Exception {
        List<View> screens = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            // Every layout is kept so that ids can be searched across all screens afterwards.
            screens.add(LayoutInflater.from(context).inflate(field.getInt(null), null));
        }
        for (Field field : R.id.class.getFields()) {
            boolean found = false;
            for (View screen : screens) {
                // Using |= keeps found true once any screen holds the id.
                found |= screen.findViewById(field.getInt(null)) != null;
            }
            assertTrue(field.getName(), found);
        }
    }
}
