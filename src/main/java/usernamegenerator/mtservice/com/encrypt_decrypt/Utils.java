/*
 * Converts strings between many text forms: URL and HTML escaping, XML and JSON, decimal character
 * references, hex, binary, octal, Base64, case changes, word counts, hash digests and QR code
 * bitmaps. Every method is static and stands alone, taking a string and returning the converted
 * result. Several methods report failure by returning a message string or null instead of
 * throwing. The hash methods and HtmlEncode/HtmlDecode first run the input through decodeURL, so
 * '+' and percent escapes are decoded before hashing or escaping. The only shared state is the MD5
 * digester built once in the static block and the two pixel colours used for QR codes.
 */
package usernamegenerator.mtservice.com.encrypt_decrypt;

import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.Normalizer;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

public class Utils {
    /**
     * Created once by the static block and reused by every GenerateMD5 call; digest() resets it
     * after each use, so each hash starts from an empty state. If MD5 cannot be obtained, the
     * field keeps its default null.
     */
    public static MessageDigest digester;

    static {
        try {
            digester = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }
    /**
     * Opaque ARGB white and black; textToImageEncode paints unset QR modules white and set modules
     * black.
     */
    public static int white = 0xFFFFFFFF;
    public static int black = 0xFF000000;


    public static String HtmlEncode(String val) {
        // The input is percent-decoded before escaping, and '+' turns into a space. Example:
        // "a+b%3C" becomes "a b<", then "a b&lt;".
        val = Utils.decodeURL(val);
        val = StringEscapeUtils.escapeHtml4(val);
        return val;
    }

    /**
     * Uses the same URL-decoding step as HtmlEncode, then turns named and numeric entities back
     * into characters. Example: "a%26lt%3Bb" becomes "a&lt;b", then "a<b".
     */
    public static String HtmlDecode(String val) {
        val = Utils.decodeURL(val);
        val = StringEscapeUtils.unescapeHtml4(val);
        return val;
    }






    /**
     * NFD splits an accented letter into its base letter plus combining marks, and the pattern
     * then strips the marks. Example: "é" becomes "e" plus U+0301, then "e". Letters with no
     * decomposition, such as "ø", are left as they are.
     */
    public static String removeAccent1(String s) {
        String temp = Normalizer.normalize(s, Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        return pattern.matcher(temp).replaceAll("");
    }

    public static String XMLToJSon(String xml) {
        // Returned as the result when XML parsing throws JSONException, so the caller gets this
        // text rather than an exception.
        String jsonstring = "Invalid Formater";

        try {

            JSONObject xmlJSONObj = XML.toJSONObject(xml);
            // The argument 4 indents each nesting level of the JSON output by four spaces.
            jsonstring = xmlJSONObj.toString(4);
        } catch (JSONException je) {
        }
        return jsonstring;
    }

    public static String JsonToXml(String json) {
        // Returned in place of XML when the input is not a JSON object.
        String xml = "Invalid Formater";
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Each key is written as an element, with no enclosing root element. Example: {"a":1}
            // becomes "<a>1</a>".
            xml = XML.toString(jsonObject);
        } catch (JSONException e) {
        }


        return xml;

    }

    /**
     * ASCII characters (0 to 127) pass through unchanged, and every other character becomes
     * "&#decimal;". Example: "é" becomes "&#233;", and the emoji U+1F600 arrives as two surrogates
     * that are joined into "&#128512;".
     */
    public static String convertToDecimalNCR(String text) {
        // Holds a pending high surrogate until its partner arrives; 0 means none is pending,
        // because 0 is never a surrogate value.
        int highSurrogate = 0;
        String str = "";
        int i = 0;

        System.out.println(text);

        for (; i < text.length(); i++) {
            // charAt reads one UTF-16 unit, so a character outside the BMP comes as a surrogate
            // pair that the branch below joins into one reference.
            int unit = text.charAt(i);
            if ((unit < 0) || (unit > Character.MAX_VALUE)) {
                return null;
            }

            if (highSurrogate != 0) {
                if ((Character.MIN_LOW_SURROGATE <= unit) && (unit <= Character.MAX_LOW_SURROGATE)) {
                    int code = Character.toCodePoint((char) highSurrogate, (char) unit);
                    str = str + "&#" + code + ";";
                    highSurrogate = 0;
                } else {
                    // A high surrogate followed by anything but a low surrogate makes the whole
                    // conversion return null.
                    return null;
                }
            } else if ((Character.MIN_HIGH_SURROGATE <= unit) && (unit <= Character.MAX_HIGH_SURROGATE)) {
                highSurrogate = unit;
            } else if (unit <= 127) {
                str = str + text.charAt(i);
            } else {
                str = str + "&#" + unit + ";";
            }
        }

        return str;

    }

    public static String ConvertDecimalNCRToString(String text) {
        System.out.println("INput: " + text);
        StringBuilder builder;
        String[] pieces;
        String parts[];
        // Splitting on ';' leaves pieces shaped like "prefix&#digits". Example: "a&#233;b" gives
        // ["a&#233", "b"], which becomes "aéb". A literal ';' in the text is dropped, and
        // non-digits after "&#" throw NumberFormatException. A value above 65535 gives a
        // surrogate pair.
        pieces = text.split(";");
        builder = new StringBuilder();
        for (int j = 0; j < pieces.length; j++)
            if (pieces[j].indexOf("&#") == -1) {
                builder.append(pieces[j]);
            } else {
                parts = pieces[j].split("&#");
                builder.append(parts[0]);
                // parts[0] is the text before the reference and parts[1] its digits.
                // appendCodePoint throws IllegalArgumentException for values that are not valid
                // code points.
                builder.appendCodePoint(Integer.parseInt(parts[1]));
            }


        return builder.toString();

    }

    public static String TextToHex(String text) {
        // Each byte in the platform charset gives two hex digits. Example: "A" becomes "41".
        // Empty input gives an empty string.
        return byteToHex(text.getBytes());
    }

    public static String HexToTex(String hex) {
        String str = "";
        int i = 0;
        while (i < hex.length()) {
            // Each pair of hex digits becomes one char from 0 to 255, and the chars are decoded
            // as bytes in the platform charset at the end. An odd length throws
            // StringIndexOutOfBoundsException.
            str = str + (char) Integer.parseInt(hex.substring(i, i + 2), 16);
            i += 2;
        }
        return new String(str.getBytes(Charset.forName("ISO-8859-1")));
    }


    /**
     * Uses the default locale, so the result can depend on the device language, as with the
     * Turkish dotted and dotless i.
     */
    public static String UpcaseToLowCase(String text) {
        return text.toLowerCase();
    }

    public static String LowcaseToUpCase(String text) {
        return text.toUpperCase();
    }

    /**
     * Delegates to removeAccent1, so only combining marks are removed and other non-ASCII
     * characters remain.
     */
    public static String UnicodeToCSCIIa(String text) {
        return Utils.removeAccent1(text);
    }

    /**
     * Each byte of the platform-charset encoding becomes eight bits, most significant first,
     * followed by a space. Example: "A" (65) gives "01000001 ".
     */
    public static String StringToBin(String input) {
        byte[] bytes = input.getBytes();
        StringBuilder binary = new StringBuilder();
        for (byte b : bytes) {
            int val = b;
            for (int i = 0; i < 8; i++) {
                // Only bit 7 of the shifting value is tested, so the sign extension of a negative
                // byte does not matter. Example: byte -61 (0xC3) gives "11000011".
                binary.append((val & 128) == 0 ? 0 : 1);
                val <<= 1;
            }
            binary.append(' ');
        }
        return binary.toString();
    }

    public static String BinToString(String input) {
        // split drops trailing empty strings, so the trailing space left by StringToBin adds no
        // group. Two spaces in a row leave an empty group, and parseInt throws
        // NumberFormatException on it.
        String[] strs = input.split(" ");

        StringBuilder lOut = new StringBuilder();
        for (int i = 0; i < strs.length; i++) {
            int in = Integer.parseInt(strs[i], 2);
            char lC = (char) in;
            lOut.append(lC);
        }
        // Each group is one byte, decoded in the platform charset as StringToBin encoded it.
        return new String(lOut.toString().getBytes(Charset.forName("ISO-8859-1")));
    }


    /**
     * On a malformed escape such as "%zz", the decoder throws; the trace is printed and the input
     * is returned unchanged.
     */
    public static String decodeURL(String text) {
        try {
            text = URLDecoder.decode(text, "UTF-8");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return text;
    }

    /**
     * Spaces become '+', and other reserved or non-ASCII characters become UTF-8 percent escapes.
     * Example: "a b/é" becomes "a+b%2F%C3%A9".
     */
    public static String encodeURL(String text) {
        try {
            text = URLEncoder.encode(text, "UTF-8");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return text;
    }

    public static String StringToBase64(String input) {
        try {
            byte[] data = input.getBytes("UTF-8");
            // Base64.DEFAULT wraps the output with line breaks and ends it with a newline.
            String base64 = Base64.encodeToString(data, Base64.DEFAULT);
            return base64;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "Please check character again!";
    }

    public static String Base64ToString(String input) {
        try {
            // Input that is not valid Base64 makes decode throw, and the method returns the fixed
            // message below instead.
            byte[] data = Base64.decode(input, Base64.DEFAULT);
            String text = new String(data, "UTF-8");
            return text;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "Please check character again!";
    }

    /**
     * Trims the ends, then repeats the replacement until no double space is left. Four spaces
     * become two on the first pass and one on the next. Tabs and newlines are not touched.
     */
    public static String removeDoubleSpace(String input) {
        input = input.trim();
        while (input.indexOf("  ") > -1) {
            input = input.replace("  ", " ");
        }
        return input;
    }

    /**
     * Works like removeDoubleSpace, but collapses repeated "\n"; "\r\n\r\n" is not matched by the
     * pattern.
     */
    public static String removeDoubleLine(String input) {
        input = input.trim();
        System.out.println(input);

        while (true) {
            System.out.println("1");
            if (!(input.indexOf("\n\n") > -1)) {
                break;
            }

            input = input.replace("\n\n", "\n");
        }
        System.out.println(input);

        return input;
    }
    /**
     * The input is URL-decoded, then its UTF-8 bytes are hashed and each byte is written as two
     * lowercase hex digits. Example: "abc" gives "900150983cd24fb0d6963f7d28e17f72".
     */
    public static String GenerateMD5(String text) {
        text = decodeURL(text);
        // The check runs after decoding, so an empty input throws here.
        if (text == null || text.length() == 0) {
            throw new IllegalArgumentException("String to encript cannot be null or zero length");
        }
        digester.update(text.getBytes(Charset.forName("UTF8")));
        byte[] digest = digester.digest();
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < digest.length; i++) {
            // Masking with 0xff maps the signed byte to 0 to 255; values below 0x10 get a leading
            // zero to keep two digits.
            if ((0xff & digest[i]) < 0x10)
                hexString.append("0" + Integer.toHexString((0xFF & digest[i])));
            else
                hexString.append(Integer.toHexString(0xFF & digest[i]));
        }
        return hexString.toString();
    }
    /**
     * "%02x" prints a byte as its unsigned two-digit lowercase value. Example: {0x0A, -1} gives
     * "0aff".
     */
    public static String byteToHex(final byte[] hash) {
        Formatter formatter = new Formatter();
        for (byte b : hash) {
            formatter.format("%02x", b);
        }
        String result = formatter.toString();
        formatter.close();
        return result;
    }
    /**
     * Returns 40 hex digits of the SHA-1 of the URL-decoded UTF-8 text; the empty string is
     * returned only when the algorithm or charset is unavailable.
     */
    public static String encryptSHA1(String text) throws Exception {

        text = decodeURL(text);

        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.reset();
            byte[] buffer = text.getBytes("UTF-8");
            md.update(buffer);
            byte[] digest = md.digest();
            return byteToHex(digest);


        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Same steps as encryptSHA1, giving 64 hex digits.
     */
    public static String encryptSHA256(String text) throws Exception {

        text = decodeURL(text);

        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.reset();
            byte[] buffer = text.getBytes("UTF-8");
            md.update(buffer);
            byte[] digest = md.digest();
            return byteToHex(digest);


        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Same steps as encryptSHA1, giving 96 hex digits.
     */
    public static String encryptSHA384(String text) throws Exception {

        text = decodeURL(text);
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-384");
            md.reset();
            byte[] buffer = text.getBytes("UTF-8");
            md.update(buffer);
            byte[] digest = md.digest();
            return byteToHex(digest);


        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Same steps as encryptSHA1, giving 128 hex digits.
     */
    public static String encryptSHA512(String text) throws Exception {

        text = decodeURL(text);
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-512");
            md.reset();
            byte[] buffer = text.getBytes("UTF-8");
            md.update(buffer);
            byte[] digest = md.digest();
            return byteToHex(digest);


        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Each UTF-16 char becomes its octal value, padded to three digits and followed by a space.
     * Example: "A" (65) gives "101 ", and "\n" gives "012 ". Chars above 511 produce more digits:
     * "€" (8364) gives "20254".
     */
    public static  String textToOctal(String text) throws Exception{
        String tmp;
        String out="";
        for(int i=0;i<text.length();i++){
            tmp=Integer.toOctalString((int)text.charAt(i));
            if(tmp.length()==2){
                tmp="0".concat(tmp);
            }
            else if(tmp.length()==1){
                tmp="00".concat(tmp);
            }else if(tmp.length()==0){
                tmp="000";
            }
            out=out.concat(tmp).concat(" ");
        }
        return out;
    }

    /**
     * Collapses runs of spaces, then splits on spaces if any remain, or otherwise reads fixed
     * three-digit groups. Example: both "101 102" and "101102" give "AB". Any group that fails to
     * parse replaces the whole result with "Invalid input".
     */
    public static  String octalToText(String octalText) throws Exception{
        octalText=octalText.trim();
        while (octalText.indexOf("  ") > -1) {
            octalText = octalText.replace("  ", " ");
        }
        int splitterPos=octalText.indexOf(" ");
        String outText="";
        char c;
        if(splitterPos>-1){
            String[] inputArray= octalText.split(" ");
            for(int i=0;i<inputArray.length;i++){
                try {
                    c=(char)Integer.parseInt(inputArray[i],8);
                    outText+=c;
                }
                catch (Exception ex){
                    outText="Invalid input";
                    break;
                }
            }
        }
        else {
            // no separators: read fixed groups of three octal digits
            int pos1=0;
            int pos2=3;
            // Without spaces, one or two digits left over at the end are ignored. Example: "1011"
            // gives "A".
            while (pos2<=octalText.length()){
                try {
                    if(pos2<=octalText.length()){
                        c=(char)Integer.parseInt(octalText.substring(pos1,pos2),8);
                        outText+=c;
                        pos1=pos2;
                        pos2+=3;
                    }

                }catch (Exception ex){
                    outText="Invalid input";
                    ex.printStackTrace();
                    break;
                }

            }
        }
        return outText;

    }

    public static String binaryToDecimal(String input) throws Exception{

        // Removing all spaces joins groups into one number. Example: "1010 0001" is read as 161.
        // parseInt throws NumberFormatException on bad digits or values beyond the int range.
        input = input.replace(" ","").trim();
        return String.valueOf(Integer.parseInt(input,2));

    }
    public static String binaryToHex(String input) throws Exception{
        input = input.replace(" ","").trim();
        return Integer.toHexString(Integer.parseInt(input,2));

    }
    public static String binaryToOctal(String input) throws Exception{
        input = input.replace(" ","").trim();
        return Integer.toOctalString(Integer.parseInt(input,2));

    }


    /**
     * A negative input gives its 32-bit two's complement. Example: "-1" gives thirty-two 1s.
     */
    public static String decimalToBinary(String input) throws Exception{
        input = input.replace(" ","").trim();
        return Integer.toBinaryString(Integer.parseInt(input));


    }
    public static String decimalToOctal(String input) throws Exception{
        input = input.replace(" ","").trim();
        return Integer.toOctalString(Integer.parseInt(input));


    }
    /**
     * Example: "255" gives "ff", and "-1" gives "ffffffff".
     */
    public static String decimalToHex(String input) throws Exception{
        input = input.replace(" ","").trim();
        return Integer.toHexString(Integer.parseInt(input));


    }


    public static String octalToBinary(String input) throws Exception{
        input = input.replace(" ","").trim();
        return Integer.toBinaryString(Integer.parseInt(input,8));


    }
    public static String octalToDecimal(String input) throws Exception{

        input = input.replace(" ","").trim();
        return String.valueOf(Integer.parseInt(input,8));

    }
    public static String octalToHex(String input) throws Exception{
        input = input.replace(" ","").trim();
        return Integer.toHexString(Integer.parseInt(input,8));


    }

    public static String hexToBinary(String input) throws Exception{
        input = input.replace(" ","").trim();
        return Integer.toBinaryString(Integer.parseInt(input,16));


    }
    public static String hexToOctal(String input) throws Exception{
        input = input.replace(" ","").trim();
        return Integer.toOctalString(Integer.parseInt(input,16));


    }
    public static String hexToDecimal(String input) throws Exception{
        input = input.replace(" ","").trim();
        return String.valueOf(Integer.parseInt(input,16));


    }

    /**
     * Counts UTF-16 units, so a character outside the BMP counts as two.
     */
    public static String textLength(String input) throws Exception{
        return "Length of text: "+String.valueOf(input.length())+" characters.";
    }
    public static String textReverse(String input) throws Exception{
        // String.valueOf turns a null from reverse into the text "null".
        return String.valueOf(StringUtils.reverse(input));
    }
    public static String wordCount(String input) throws Exception{
        input=removeDoubleSpace(input);
        // Only spaces separate words, so "a\nb" counts as one word. An empty input still gives 1,
        // because splitting "" yields one empty element.
        String[] arrayWord= input.split(" ");
        return "Total words of text: "+String.valueOf(arrayWord.length)+" word";
    }


    /**
     * Words are lowercased, so "The" and "the" share one count, but punctuation stays attached.
     * The output lines follow HashMap order, which is unspecified.
     */
    public static String wordCountEachWord(String input) throws Exception{
        input=removeDoubleSpace(input);
        String[] arrayWord= input.split(" ");
        Map<String, Integer> countMap = new HashMap<String, Integer>();
        for(String word: arrayWord){
            word=word.toLowerCase();
            if(countMap.containsKey(word))
            { countMap.put(word, countMap.get(word)+1); }
            else
            { countMap.put(word, 1); }
        }
        String value = "";
        for(String key:countMap.keySet()){
            value+= key +" : "+ countMap.get(key) + " word(s)\n";
        }
        return value;
    }
    public static String capitalize(String input) throws Exception{
        // Upper-cases the first letter of each whitespace-separated word and leaves the rest
        // unchanged. Example: "hello WORLD" becomes "Hello WORLD".
        return String.valueOf(WordUtils.capitalize(input));
    }

    public static String uncapitalize(String input) throws Exception{
        // Lower-cases only the first letter of each word. Example: "Hello World" becomes "hello
        // world".
        return String.valueOf(WordUtils.uncapitalize(input));
    }
    public static String swapCase(String input) throws Exception{
        // Example: "Hello" becomes "hELLO".
        return String.valueOf(WordUtils.swapCase(input));

    }


    public static String imageToBase64(String path) {
        try
        {
            File readPath = new File(path);
            // The buffer is sized from File.length(), which is 0 for a missing file; the
            // FileInputStream constructor then throws.
            int size = (int) readPath.length();
            System.out.println("sizeMtservice: "+size);
            byte[] bytes = new byte[size];
            Log.e("Mtservice","size of data: "+size);
            BufferedInputStream buf = new BufferedInputStream(new FileInputStream(readPath));
            buf.read(bytes, 0, bytes.length);
            buf.close();
            String encodedImage = Base64.encodeToString(bytes, Base64.DEFAULT);
            return encodedImage;

        }
        catch (Exception ex)
        {
            // Any exception's text is returned as the result, so callers receive it in place of
            // Base64.
            return ex.toString();
        }

    }

    /**
     * Returns the decoded bytes, or null when the input is not valid Base64.
     */
    public static byte[] base64ToImage(String input){
        try {
            byte[] data = Base64.decode(input, Base64.DEFAULT);
            return data;
        }catch (Exception ex){

        }
        return null;
    }

    public static Bitmap textToImageEncode(String value,int width, int height) throws WriterException {
        BitMatrix bitMatrix;
        try {
            // Empty contents throw IllegalArgumentException, which returns null.
            bitMatrix = new MultiFormatWriter().encode(
                    value,
                    BarcodeFormat.QR_CODE,
                    width, height, null
            );

        } catch (IllegalArgumentException e) {
            return null;
        }
        int bitMatrixWidth = bitMatrix.getWidth();
        int bitMatrixHeight = bitMatrix.getHeight();
        // Pixels are stored row by row. Example: in a matrix 200 wide, module (5, 2) lands at
        // index 2 * 200 + 5 = 405.
        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];
        for (int y = 0; y < bitMatrixHeight; y++) {
            int offset = y * bitMatrixWidth;
            for (int x = 0; x < bitMatrixWidth; x++) {
                pixels[offset + x] = bitMatrix.get(x, y) ?
                        black : white;
            }
        }
        // ARGB_4444 stores 16 bits per pixel; the pure black and white used here keep their values
        // at that depth.
        Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444);

        bitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight);
        return bitmap;
    }

}
