/*
 * Prints the app id, version name, version code and build type from BuildConfig, then three
 * resource ids as eight-digit hex, one taken from the com.g.gysdk R class.
 */
import cn.garsano.tongqujian.BuildConfig;
import cn.garsano.tongqujian.R;

/** What a caller compiled against these classes reads from them. */
public class Example {
  public static void main(String[] args) {
    System.out.println(BuildConfig.APPLICATION_ID + " " + BuildConfig.VERSION_NAME
        + " (" + BuildConfig.VERSION_CODE + ", " + BuildConfig.BUILD_TYPE + ")");
    System.out.printf("R.string.app_name = 0x%08x%n", R.string.app_name);
    System.out.printf("R.drawable.icon = 0x%08x%n", R.drawable.icon);
    System.out.printf("com.g.gysdk.R.layout.gy_activity_e_login = 0x%08x%n",
        com.g.gysdk.R.layout.gy_activity_e_login);
  }
}
