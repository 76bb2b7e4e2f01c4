/*
 * Checks by reflection that the nested id classes of R are consistent. Each one except styleable
 * must hold ids with package byte 0x7f and one type byte that no other class uses, and no id may
 * repeat within a class. Each styleable index must select its attr's id from its array.
 */
package com.jaldelio.fakeCatchMeOutsideVideoCall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {

    @Test
    public void everyIdIsPackageThenItsTypeByteThenAnEntryUniqueInItsType() throws Exception {
        Map<Integer, String> typeOfByte = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // Styleable holds arrays and array indexes rather than ids, so the second test checks
            // it instead.
            if (type == R.styleable.class) {
                continue;
            }
            Field[] fields = type.getDeclaredFields();
            assertTrue(type.getSimpleName() + " has no ids", fields.length > 0);
            // The first id fixes the class's type byte; for example 0x7f020001 gives 0x02.
            int typeByte = (fields[0].getInt(null) >> 16) & 0xff;
            // Map.put returns the earlier value, so a non-null result means another class already
            // took this type byte.
            assertNull("type byte shared by " + type.getSimpleName(),
                    typeOfByte.put(typeByte, type.getSimpleName()));
            Map<Integer, String> nameOfId = new HashMap<>();
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                assertEquals(name + " type byte", typeByte, (id >> 16) & 0xff);
                assertNull(name + " repeats the id of another name", nameOfId.put(id, name));
            }
        }
    }

    @Test
    public void everyStyleableIndexPointsAtItsAttr() throws Exception {
        for (Field field : R.styleable.class.getDeclaredFields()) {
            // Only the int index constants are checked; the int[] arrays themselves are skipped.
            if (field.getType() != int.class) {
                continue;
            }
            // A limit of 2 splits at the first underscore only, so "Foo_bar_baz" gives array Foo
            // and attr bar_baz.
            String[] parts = field.getName().split("_", 2);
            int[] array = (int[]) R.styleable.class.getField(parts[0]).get(null);
            assertEquals(field.getName(), R.attr.class.getField(parts[1]).getInt(null),
                    array[field.getInt(null)]);
        }
    }
}
