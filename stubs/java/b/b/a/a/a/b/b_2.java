// Stand-in for Universal Image Loader's file name generator under its short name: the MD5 one.
package b.b.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class b_2 extends Md5FileNameGenerator {
}
