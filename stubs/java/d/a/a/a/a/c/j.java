// Stand-in for Fabric's depends-on annotation: a kit class names the kit types it must start after.
package d.a.a.a.a.c;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface j {
    Class[] value();
}
