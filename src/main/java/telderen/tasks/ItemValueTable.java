package telderen.tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class ItemValueTable extends HashMap<String, Integer> {
    private static int[] intConstants;
    private static String[] stringConstants;

    private static void initIntConstants() {
        (ItemValueTable.intConstants = new int[36])[0] = 0;
        ItemValueTable.intConstants[1] = (-" ".length() & Integer.MAX_VALUE);
        ItemValueTable.intConstants[2] = " ".length();
        ItemValueTable.intConstants[3] = "  ".length();
        ItemValueTable.intConstants[4] = "   ".length();
        ItemValueTable.intConstants[5] = ((0x6A ^ 0x2C) & ~(0x87 ^ 0xC5));
        ItemValueTable.intConstants[6] = (~" ".length() & Integer.MAX_VALUE);
        ItemValueTable.intConstants[7] = 5;
        ItemValueTable.intConstants[8] = 6;
        ItemValueTable.intConstants[9] = 7;
        ItemValueTable.intConstants[10] = 8;
        ItemValueTable.intConstants[11] = 118000;
        ItemValueTable.intConstants[12] = 9;
        ItemValueTable.intConstants[13] = 99000;
        ItemValueTable.intConstants[14] = 10;
        ItemValueTable.intConstants[15] = 9999999;
        ItemValueTable.intConstants[16] = 11;
        ItemValueTable.intConstants[17] = 9999998;
        ItemValueTable.intConstants[18] = 12;
        ItemValueTable.intConstants[19] = 9999997;
        ItemValueTable.intConstants[20] = 13;
        ItemValueTable.intConstants[21] = 9999996;
        ItemValueTable.intConstants[22] = 14;
        ItemValueTable.intConstants[23] = 100000;
        ItemValueTable.intConstants[24] = 15;
        ItemValueTable.intConstants[25] = 16;
        ItemValueTable.intConstants[26] = 17;
        ItemValueTable.intConstants[27] = 18;
        ItemValueTable.intConstants[28] = 19;
        ItemValueTable.intConstants[29] = 130000;
        ItemValueTable.intConstants[30] = 20;
        ItemValueTable.intConstants[31] = 21;
        ItemValueTable.intConstants[32] = 117000;
        ItemValueTable.intConstants[33] = 22;
        ItemValueTable.intConstants[34] = 20000;
        ItemValueTable.intConstants[35] = 23;
    }

    private static String decryptDes(String encryptedText, final String passcode) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(passcode.getBytes(StandardCharsets.UTF_8)), ItemValueTable.intConstants[10]), "DES");
            final Cipher decipher = Cipher.getInstance("DES");
            decipher.init(ItemValueTable.intConstants[3], key);
            encryptedText = new String(decipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return encryptedText;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the text and XORs it with the repeating key characters
    private static String decryptXor(final String s, final String s2) {
        final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int i = ItemValueTable.intConstants[0];
        final char[] charArray2 = s3.toCharArray();
        final int length = charArray2.length;
        int j = ItemValueTable.intConstants[0];
        while (isLessThan(j, length)) {
            final char c = charArray2[j];
            sb.append((char) (c ^ charArray[i % charArray.length]));
            "".length();
            ++i;
            ++j;
            "".length();
            if ("   ".length() != "   ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static String decryptDesEmptyAlgorithm(String encryptedText, final String passcode) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(passcode.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher decipher = Cipher.getInstance("");
            decipher.init(ItemValueTable.intConstants[3], key);
            encryptedText = new String(decipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return encryptedText;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static {
        initIntConstants();
        initStringConstants();
    }

    ItemValueTable() {
        this.put(ItemValueTable.stringConstants[ItemValueTable.intConstants[0]], ItemValueTable.intConstants[1]);
        "".length();
        this.put(ItemValueTable.stringConstants[ItemValueTable.intConstants[2]], ItemValueTable.intConstants[1]);
        "".length();
        this.put(ItemValueTable.stringConstants[ItemValueTable.intConstants[3]], ItemValueTable.intConstants[1]);
        "".length();
        this.put(ItemValueTable.stringConstants[ItemValueTable.intConstants[4]], ItemValueTable.intConstants[1]);
        "".length();
        this.put(ItemValueTable.stringConstants[ItemValueTable.intConstants[5]], ItemValueTable.intConstants[6]);
        "".length();
        this.put(ItemValueTable.stringConstants[ItemValueTable.intConstants[7]], ItemValueTable.intConstants[6]);
        "".length();
        this.put(ItemValueTable.stringConstants[ItemValueTable.intConstants[8]], ItemValueTable.intConstants[6]);
        "".length();
        this.put(ItemValueTable.stringConstants[ItemValueTable.intConstants[9]], ItemValueTable.intConstants[2]);
        "".length();
        this.put(ItemValueTable.stringConstants[ItemValueTable.intConstants[10]], ItemValueTable.intConstants[11]);
        "".length();
        this.put(ItemValueTable.stringConstants[ItemValueTable.intConstants[12]], ItemValueTable.intConstants[13]);
        "".length();
        this.put(ItemValueTable.stringConstants[ItemValueTable.intConstants[14]], ItemValueTable.intConstants[15]);
        "".length();
        this.put(ItemValueTable.stringConstants[ItemValueTable.intConstants[16]], ItemValueTable.intConstants[17]);
        "".length();
        this.put(ItemValueTable.stringConstants[ItemValueTable.intConstants[18]], ItemValueTable.intConstants[19]);
        "".length();
        this.put(ItemValueTable.stringConstants[ItemValueTable.intConstants[20]], ItemValueTable.intConstants[21]);
        "".length();
        this.put(ItemValueTable.stringConstants[ItemValueTable.intConstants[22]], ItemValueTable.intConstants[23]);
        "".length();
        this.put(ItemValueTable.stringConstants[ItemValueTable.intConstants[24]], ItemValueTable.intConstants[23]);
        "".length();
        this.put(ItemValueTable.stringConstants[ItemValueTable.intConstants[25]], ItemValueTable.intConstants[23]);
        "".length();
        this.put(ItemValueTable.stringConstants[ItemValueTable.intConstants[26]], ItemValueTable.intConstants[23]);
        "".length();
        this.put(ItemValueTable.stringConstants[ItemValueTable.intConstants[27]], ItemValueTable.intConstants[23]);
        "".length();
        this.put(ItemValueTable.stringConstants[ItemValueTable.intConstants[28]], ItemValueTable.intConstants[29]);
        "".length();
        this.put(ItemValueTable.stringConstants[ItemValueTable.intConstants[30]], ItemValueTable.intConstants[29]);
        "".length();
        this.put(ItemValueTable.stringConstants[ItemValueTable.intConstants[31]], ItemValueTable.intConstants[32]);
        "".length();
        this.put(ItemValueTable.stringConstants[ItemValueTable.intConstants[33]], ItemValueTable.intConstants[34]);
        "".length();
    }

    private static void initStringConstants() {
        ItemValueTable.stringConstants = new String[ItemValueTable.intConstants[35]];
        ItemValueTable.stringConstants[ItemValueTable.intConstants[0]] = decryptDes("", "");
        ItemValueTable.stringConstants[ItemValueTable.intConstants[2]] = decryptXor("", "");
        ItemValueTable.stringConstants[ItemValueTable.intConstants[3]] = decryptDes("", "");
        ItemValueTable.stringConstants[ItemValueTable.intConstants[4]] = decryptDes("", "");
        ItemValueTable.stringConstants[ItemValueTable.intConstants[5]] = decryptXor("", "");
        ItemValueTable.stringConstants[ItemValueTable.intConstants[7]] = decryptDesEmptyAlgorithm("", "");
        ItemValueTable.stringConstants[ItemValueTable.intConstants[8]] = decryptDes("", "");
        ItemValueTable.stringConstants[ItemValueTable.intConstants[9]] = decryptXor("", "");
        ItemValueTable.stringConstants[ItemValueTable.intConstants[10]] = decryptDesEmptyAlgorithm("", "");
        ItemValueTable.stringConstants[ItemValueTable.intConstants[12]] = decryptXor("", "");
        ItemValueTable.stringConstants[ItemValueTable.intConstants[14]] = decryptDesEmptyAlgorithm("", "");
        ItemValueTable.stringConstants[ItemValueTable.intConstants[16]] = decryptDesEmptyAlgorithm("", "");
        ItemValueTable.stringConstants[ItemValueTable.intConstants[18]] = decryptDesEmptyAlgorithm("", "");
        ItemValueTable.stringConstants[ItemValueTable.intConstants[20]] = decryptDes("", "");
        ItemValueTable.stringConstants[ItemValueTable.intConstants[22]] = decryptDes("", "");
        ItemValueTable.stringConstants[ItemValueTable.intConstants[24]] = decryptXor("", "");
        ItemValueTable.stringConstants[ItemValueTable.intConstants[25]] = decryptXor("", "");
        ItemValueTable.stringConstants[ItemValueTable.intConstants[26]] = decryptDesEmptyAlgorithm("", "");
        ItemValueTable.stringConstants[ItemValueTable.intConstants[27]] = decryptXor("", "");
        ItemValueTable.stringConstants[ItemValueTable.intConstants[28]] = decryptXor("", "");
        ItemValueTable.stringConstants[ItemValueTable.intConstants[30]] = decryptXor("", "");
        ItemValueTable.stringConstants[ItemValueTable.intConstants[31]] = decryptXor("", "");
        ItemValueTable.stringConstants[ItemValueTable.intConstants[33]] = decryptXor("", "");
    }
}
