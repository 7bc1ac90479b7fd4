// Stand-in for Fabric's kit context: the given context, with the kit's files dir in the sub folder
// path (".Fabric/<id>") of the base files dir, made on first use.
package d.a.a.a;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;

public class g extends ContextWrapper {
    public final String identifier;
    public final String path;

    public g(Context base, String identifier, String path) {
        super(base);
        this.identifier = identifier;
        this.path = path;
    }

    @Override
    public File getFilesDir() {
        File dir = new File(super.getFilesDir(), path);
        dir.mkdirs();
        return dir;
    }
}
