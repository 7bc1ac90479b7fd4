/*
 * Abstract generic base whose instances sort by a class annotation, which is read once into f_3
 * when the instance is created. a(Context, f, j, y) must run before d, g and r return anything but
 * null. Subclasses supply c, s and u, and may override the a and b result hooks and x.
 */
package d.a.a.a;

import android.content.Context;

import d.a.a.a.a.b.y;
import d.a.a.a.a.c.s;

import java.io.File;
import java.util.Collection;

public abstract class m<Result> implements Comparable<m> {
    f a;
    Context c;
    j<Result> d_4;
    y e;
    l<Result> b = new l<>(this);
    /**
     * Null when the subclass has no such annotation; b(m) reads value() only after v() confirms it
     * is set.
     */
    final d.a.a.a.a.c.j f_3 = getClass().getAnnotation(d.a.a.a.a.c.j.class);

    // Orders by declared dependencies first, then unannotated before annotated.
    @Override
    public int compareTo(m m1) {
        // For example, if this class's annotation lists Base.class and m1 extends Base, the method
        // returns 1, so this sorts after m1.
        if (b(m1)) {
            return 1;
        }
        if (m1.b(this)) {
            return -1;
        }
        if (v() && !m1.v()) {
            return 1;
        }
        if (!v() && m1.v()) {
            return -1;
        }
        return 0;
    }

    void a(Context context, f a, j<Result> d_4, y e) {
        this.a = a;
        // The given context is not stored directly; d() later returns the g built from it together
        // with s() and t().
        c = new g(context, s(), t());
        this.d_4 = d_4;
        this.e = e;
    }

    protected void a(Result o) {}

    protected void b(Result o) {}

    // True if the annotation on this class lists a type the other instance is assignable to.
    boolean b(m m1) {
        if (v()) {
            Class[] cs = f_3.value();
            for (Class c : cs) {
                if (c.isAssignableFrom(m1.getClass())) {
                    return true;
                }
            }
        }
        return false;
    }

    protected abstract Result c();

    public Context d() {
        return c;
    }

    protected Collection<s> f() {
        return b.c();
    }

    public f g() {
        return a;
    }

    protected y r() {
        return e;
    }

    public abstract String s();

    public String t() {
        // With s() returning "x" and a "/" separator, this gives ".Fabric/x".
        return ".Fabric" + File.separator + s();
    }

    public abstract String u();

    boolean v() {
        return f_3 != null;
    }

    final void w() {
        b.a(a.b(), new Void[]{null});
    }

    protected boolean x() {
        return true;
    }
}
