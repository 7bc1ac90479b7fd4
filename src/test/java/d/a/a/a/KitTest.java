/*
 * Tests of kit start-up with Crashlytics and of the order in which f.a lists kits. The first test
 * takes Crashlytics as the first kit of f.instance and uses Screens.runUntil to wait until its
 * init work has set filesDir. It then checks that the directory exists under ".Fabric" in the
 * app's files dir. In the second test the nested Kit subclasses differ only by the j annotation
 * naming the kit each one follows.
 */
package d.a.a.a;

import static org.junit.Assert.*;

import android.app.Application;

import com.alvivex.rtoindia.Screens;
import com.crashlytics.android.Crashlytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KitTest {
    @Test
    public void applicationStartsCrashKitInItsFabricFolder() {
        Application app = RuntimeEnvironment.getApplication();
        Crashlytics kit = (Crashlytics) f.instance.kits.get(0);
        assertSame(f.instance, kit.g());
        assertTrue(Screens.runUntil(() -> kit.filesDir != null, 5000));
        assertEquals(new File(app.getFilesDir(), ".Fabric/com.crashlytics.sdk.android.crashlytics"), kit.filesDir);
        assertTrue(kit.filesDir.isDirectory());
    }

    /**
     * These implement m's c, s and u with no work, so the only difference between kits is their
     * class and annotation.
     */
    static class Kit extends m<Void> {
        protected Void c() { return null; }
        public String s() { return getClass().getSimpleName(); }
        public String u() { return "1"; }
    }

    static class Base extends Kit {}

    /**
     * The annotation names Base, so Middle is expected after Base.
     */
    @d.a.a.a.a.c.j(Base.class)
    static class Middle extends Kit {}

    @d.a.a.a.a.c.j(Middle.class)
    static class Top extends Kit {}

    static class Plain extends Kit {}

    @Test
    public void kitsSortAfterTheKitsTheyName() {
        Kit top = new Top(), middle = new Middle(), base = new Base(), plain = new Plain();
        // Passed in top, middle, base order, the kits come back as base, middle, top; Plain names
        // nothing and is expected before top, whose named Middle is not among the kits passed.
        assertEquals(List.of(base, middle, top), f.a(RuntimeEnvironment.getApplication(), top, middle, base).kits);
        assertEquals(List.of(plain, top), f.a(RuntimeEnvironment.getApplication(), top, plain).kits);
    }
}
