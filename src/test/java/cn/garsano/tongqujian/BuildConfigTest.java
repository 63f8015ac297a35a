/*
 * Checks that BuildConfig agrees with itself: DEBUG holds exactly when BUILD_TYPE is "debug", and
 * BuildConfig and R both sit in the APPLICATION_ID package.
 */
package cn.garsano.tongqujian;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BuildConfigTest {
  @Test
  public void buildConfigAgreesWithItself() {
    assertEquals("DEBUG against BUILD_TYPE " + BuildConfig.BUILD_TYPE,
        "debug".equals(BuildConfig.BUILD_TYPE), BuildConfig.DEBUG);
    assertEquals(BuildConfig.class.getPackage().getName(), BuildConfig.APPLICATION_ID);
    assertEquals(R.class.getPackage().getName(), BuildConfig.APPLICATION_ID);
  }
}
