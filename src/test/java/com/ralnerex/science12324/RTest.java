/*
 * Walks every nested class of R by reflection and checks that each id has 0x7f as its top byte,
 * that one class's ids share a single type byte no other class uses, and that no id repeats within
 * its class.
 */
package com.ralnerex.science12324;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsFollowPackageTypeEntryRule() throws Exception {
        Map<Integer, String> typeOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> seen = new HashSet<>();
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String where = type.getSimpleName() + "." + field.getName();
                assertEquals(where, 0x7f, id >>> 24);
                // The type byte is bits 16 to 23: for 0x7f0b0001, (id >> 16) & 0xff gives 0x0b.
                int fieldType = (id >> 16) & 0xff;
                if (typeByte == null) {
                    typeByte = fieldType;
                    // put returns the earlier owner, so a non-null result means two classes claim
                    // this type byte.
                    assertNull(where, typeOwners.put(typeByte, type.getSimpleName()));
                }
                assertEquals(where, (int) typeByte, fieldType);
                assertTrue(where + " repeats", seen.add(id));
            }
        }
    }
}
