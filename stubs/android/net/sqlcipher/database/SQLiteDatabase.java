// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase (android-database-sqlcipher): only the
// passphrase helper the app calls, getBytes(char[]), which encodes the characters as UTF-8.
package net.sqlcipher.database;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class SQLiteDatabase {
  public static byte[] getBytes(char[] data) {
    if (data == null || data.length == 0) return null;
    ByteBuffer bytes = StandardCharsets.UTF_8.encode(CharBuffer.wrap(data));
    return Arrays.copyOf(bytes.array(), bytes.limit());
  }
}
