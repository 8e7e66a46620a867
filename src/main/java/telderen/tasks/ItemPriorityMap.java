package telderen.tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class ItemPriorityMap extends HashMap<String, Integer>
{
    static
    {
        initConstants();
        initKeys();
    }

    private static String[] keyNames;
    private static int[] constants;

    private static String xorDecode(String str, String key)
    {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyCh = key.toCharArray();
        int k = constants[0];
        for (char c : str.toCharArray())
        {
            sb.append((char) (c ^ keyCh[k++ % keyCh.length]));
        }
        return String.valueOf(sb);
    }

    private static String digestDecrypt(String str, String key)
    {
        try
        {
            SecretKeySpec sk = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], sk); // constants[3] is Cipher.DECRYPT_MODE
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static String desDecrypt(String str, String key)
    {
        try
        {
            SecretKeySpec sk = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[14]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], sk); // constants[3] is Cipher.DECRYPT_MODE
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    // Decodes the item names used as keys of this map
    private static void initKeys()
    {
        keyNames = new String[constants[15]];
        keyNames[constants[0]] = digestDecrypt("", "");
        keyNames[constants[2]] = digestDecrypt("", "");
        keyNames[constants[3]] = desDecrypt("", "");
        keyNames[constants[4]] = xorDecode("", "");
        keyNames[constants[6]] = desDecrypt("", "");
        keyNames[constants[8]] = digestDecrypt("", "");
        keyNames[constants[10]] = desDecrypt("", "");
        keyNames[constants[12]] = desDecrypt("", "");
        keyNames[constants[14]] = desDecrypt("", "");
    }

    private final ItemPriorityPicker owner;

    ItemPriorityMap(ItemPriorityPicker itemPriorityPicker)
    {
        owner = itemPriorityPicker;
        put(keyNames[constants[0]], constants[1]);
        put(keyNames[constants[2]], constants[1]);
        put(keyNames[constants[3]], constants[1]);
        put(keyNames[constants[4]], constants[5]);
        put(keyNames[constants[6]], constants[7]);
        put(keyNames[constants[8]], constants[9]);
        put(keyNames[constants[10]], constants[11]);
        put(keyNames[constants[12]], constants[13]);
        put(keyNames[constants[14]], constants[14]);
    }

    private static void initConstants()
    {
        constants = new int[16];
        constants[0] = 0;
        constants[1] = 22;
        constants[2] = 1;
        constants[3] = 2;
        constants[4] = 3;
        constants[5] = 20;
        constants[6] = 4;
        constants[7] = 18;
        constants[8] = 5;
        constants[9] = 16;
        constants[10] = 6;
        constants[11] = 14;
        constants[12] = 7;
        constants[13] = 11;
        constants[14] = 8;
        constants[15] = 9;
    }
}
