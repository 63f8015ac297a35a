/*
 * Merges the nested type classes of three R classes by reflection into one type-to-name-to-id
 * table. It then checks that shared names agree, each type has its own range under package 0x7f,
 * no id repeats within a type, and styleable indexes select the matching attr ids.
 */
package cn.garsano.tongqujian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import org.junit.Test;

/** The three R classes are views of the app's one merged resource table. */
public class ResourceTableTest {
  private static final Class<?>[] R_CLASSES = {
    R.class, com.g.gysdk.R.class, com.sample.breakpad_build.R.class
  };

  @Test
  public void theRClassesDescribeOneConsistentTable() throws IllegalAccessException {
    Map<String, Map<String, Integer>> table = new TreeMap<>(); // type -> name -> id
    List<Class<?>> styleables = new ArrayList<>();
    for (Class<?> r : R_CLASSES) {
      for (Class<?> type : r.getDeclaredClasses()) {
        // Styleable classes hold arrays and indexes rather than ids, so they stay out of the table
        // and are checked last against attr.
        if (type.getSimpleName().equals("styleable")) {
          styleables.add(type);
          continue;
        }
        Map<String, Integer> ids = table.computeIfAbsent(type.getSimpleName(), k -> new TreeMap<>());
        for (Field field : type.getDeclaredFields()) {
          // put returns any id an earlier R class stored under this name, so a shared name must
          // carry one id everywhere.
          Integer before = ids.put(field.getName(), field.getInt(null));
          if (before != null) {
            assertEquals(r.getName() + "." + type.getSimpleName() + "." + field.getName()
                + " has another id than elsewhere", (int) before, field.getInt(null));
          }
        }
      }
    }
    Set<Integer> typeIndexes = new HashSet<>();
    for (Map.Entry<String, Map<String, Integer>> type : table.entrySet()) {
      // The top 16 bits of the first id give package and type, e.g. 0x7f020001 >>> 16 = 0x7f02,
      // whose top byte must be 0x7f.
      int range = type.getValue().values().iterator().next() >>> 16;
      assertEquals(type.getKey() + " is not an app type", 0x7f, range >>> 8);
      // HashSet.add returns false on a repeat, so two types with one range fail here.
      assertTrue(type.getKey() + " shares its range with another type", typeIndexes.add(range));
      Map<Integer, String> owners = new HashMap<>();
      for (Map.Entry<String, Integer> resource : type.getValue().entrySet()) {
        String name = type.getKey() + "." + resource.getKey();
        assertEquals(name + " lies outside its type's range", range, resource.getValue() >>> 16);
        // Maps id to name within this type, so a non-null previous owner means two names share one
        // id.
        String other = owners.put(resource.getValue(), resource.getKey());
        assertNull(name + " has the id of " + type.getKey() + "." + other, other);
      }
    }
    for (Class<?> styleable : styleables) checkStyleable(styleable, table.get("attr"));
  }

  /** Each index constant {@code Array_attr} points at {@code attr} in {@code Array}. */
  private static void checkStyleable(Class<?> styleable, Map<String, Integer> attrs)
      throws IllegalAccessException {
    for (Field index : styleable.getDeclaredFields()) {
      if (index.getType() != int.class) continue;
      Field array = null;
      // Keeps the longest array name prefixing the index, so with arrays View and View_Layout the
      // index View_Layout_width gets View_Layout and attr width.
      for (Field candidate : styleable.getDeclaredFields()) {
        if (candidate.getType() == int[].class
            && index.getName().startsWith(candidate.getName() + "_")
            && (array == null || candidate.getName().length() > array.getName().length())) {
          array = candidate;
        }
      }
      assertNotNull("styleable." + index.getName() + " belongs to no styleable array", array);
      String attr = index.getName().substring(array.getName().length() + 1);
      assertTrue("styleable." + index.getName() + " names no attr", attrs.containsKey(attr));
      // The index value selects an array slot, which must hold the id the merged table gives that
      // attr.
      assertEquals("styleable." + index.getName() + " misses attr." + attr,
          (int) attrs.get(attr), ((int[]) array.get(null))[index.getInt(null)]);
    }
  }
}
