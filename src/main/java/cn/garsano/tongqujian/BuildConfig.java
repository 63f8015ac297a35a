package cn.garsano.tongqujian;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.garsano.tongqujian";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1021;
  public static final String VERSION_NAME = "1.0.21";
  public static final String UTSVersion = "31463141373838";
  public static final String OAK = "YOUR_OAK_PLACEHOLDER";
}
