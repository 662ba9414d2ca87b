/*
 * Tests the Utils helper class by feeding it known input and asserting exact output, often in both
 * directions of a conversion. The conversions covered are text, number-base, hash, URL, Base64,
 * file and QR-code conversions. Robolectric runs the tests so Android types such as Bitmap work on
 * the JVM. Bad input is expected to yield a message string or null rather than an exception. The
 * one exception is MD5 of empty text, which must throw IllegalArgumentException.
 */
package usernamegenerator.mtservice.com.encrypt_decrypt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies the Android framework classes, such as Bitmap in the QR test, outside a
 * device.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    /**
     * A fresh directory is created before each test and deleted after it; the file tests write
     * into it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void htmlEntities() {
        // The input mixes markup characters with the non-ASCII é, so it checks named entities for
        // both, in both directions.
        String plain = "<a href=\"x\">café</a>";
        String html = "&lt;a href=&quot;x&quot;&gt;caf&eacute;&lt;/a&gt;";
        assertEquals(html, Utils.HtmlEncode(plain));
        assertEquals(plain, Utils.HtmlDecode(html));
    }

    @Test
    public void stripAccents() {
        // Both accent-stripping methods must reach the same ASCII text, including letters like ế
        // that carry two marks.
        assertEquals("Tieng Viet cafe", Utils.removeAccent1("Tiếng Việt café"));
        assertEquals("Tieng Viet cafe", Utils.UnicodeToCSCIIa("Tiếng Việt café"));
    }

    @Test
    public void xmlAndJson() throws Exception {
        // The output is parsed instead of compared as a string, so key order cannot fail the test;
        // b must come out as the number 1.
        JSONObject json = new JSONObject(Utils.XMLToJSon("<a><b>1</b><c>x</c></a>"));
        assertEquals(1, json.getJSONObject("a").getInt("b"));
        assertEquals("x", json.getJSONObject("a").getString("c"));
        // The XML is expected with no declaration and no whitespace between tags.
        assertEquals("<a><b>1</b></a>", Utils.JsonToXml("{\"a\":{\"b\":1}}"));
    }

    @Test
    public void decimalNcr() {
        assertEquals("Ti&#7871;ng Vi&#7879;t", Utils.convertToDecimalNCR("Tiếng Việt"));
        assertEquals("Tiếng Việt", Utils.ConvertDecimalNCRToString("Ti&#7871;ng Vi&#7879;t"));
        // A surrogate pair must become one reference to the full code point, not two references,
        // and must decode back to the pair.
        assertEquals("a&#128512;", Utils.convertToDecimalNCR("a\uD83D\uDE00"));
        assertEquals("a\uD83D\uDE00", Utils.ConvertDecimalNCRToString("a&#128512;"));
    }

    @Test
    public void hex() {
        String text = "Hello, hexadecimal world";
        String hex = "48656c6c6f2c2068657861646563696d616c20776f726c64";
        assertEquals(hex, Utils.TextToHex(text));
        assertEquals(text, Utils.HexToTex(hex));
        // é becomes the two bytes c3 a9, so the hex is of the UTF-8 bytes, not of the chars.
        assertEquals("636166c3a9", Utils.TextToHex("café"));
        assertEquals("café", Utils.HexToTex("636166c3a9"));
    }

    @Test
    public void changeCase() throws Exception {
        assertEquals("hello world", Utils.UpcaseToLowCase("Hello World"));
        assertEquals("HELLO WORLD", Utils.LowcaseToUpCase("Hello World"));
        assertEquals("Hello World", Utils.capitalize("hello world"));
        assertEquals("hello world", Utils.uncapitalize("Hello World"));
        assertEquals("hELLO wORLD", Utils.swapCase("Hello World"));
    }

    @Test
    public void binary() {
        // Each byte gives eight bits followed by a space, including after the last byte.
        assertEquals("01001000 01101001 ", Utils.StringToBin("Hi"));
        assertEquals("Hi", Utils.BinToString("01001000 01101001 "));
        // The two UTF-8 bytes of é must be decoded together into one character.
        assertEquals("é", Utils.BinToString("11000011 10101001 "));
    }

    @Test
    public void url() {
        // Form encoding is expected: a space becomes +, and reserved characters and UTF-8 bytes
        // are percent-escaped.
        assertEquals("a+b%26c%3Dd%2F%C3%A9", Utils.encodeURL("a b&c=d/é"));
        assertEquals("a b&c=d/é", Utils.decodeURL("a+b%26c%3Dd%2F%C3%A9"));
    }

    @Test
    public void base64() {
        // The expected Base64 ends in a newline, and decoding must accept that newline back.
        assertEquals("WGluIGNow6Bv\n", Utils.StringToBase64("Xin chào"));
        assertEquals("Xin chào", Utils.Base64ToString("WGluIGNow6Bv\n"));
    }

    @Test
    public void doubledSpacesAndLines() {
        // Leading, trailing and repeated spaces all collapse.
        assertEquals("a b c", Utils.removeDoubleSpace("  a    b   c "));
        // Blank lines at both ends are dropped, and runs of newlines collapse to one.
        assertEquals("a\nb", Utils.removeDoubleLine("\na\n\n\n\nb\n"));
    }

    @Test
    public void hashes() throws Exception {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Utils.GenerateMD5("abc"));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", Utils.encryptSHA1("abc"));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                Utils.encryptSHA256("abc"));
        assertEquals("cb00753f45a35e8bb5a03d699ac65007272c32ab0eded1631a8b605a43ff5bed"
                + "8086072ba1e7cc2358baeca134c825a7", Utils.encryptSHA384("abc"));
        assertEquals("ddaf35a193617abacc417349ae20413112e6fa4e89a97ea20a9eeee64b55d39a"
                + "2192992a274fc1a836ba3c23a3feebbd454d4423643ce80e2a9ac94fa54ca49f",
                Utils.encryptSHA512("abc"));
        // Each byte gives two lowercase digits: 0 is padded to 00, and -1 is read as unsigned ff.
        assertEquals("000fff", Utils.byteToHex(new byte[] {0, 15, -1}));
    }

    @Test
    public void octal() throws Exception {
        // Each char gives three zero-padded octal digits and a trailing space; a tab gives 011.
        assertEquals("011 110 151 ", Utils.textToOctal("\tHi"));
        // Decoding tolerates extra spaces, and unspaced input splits into three-digit groups:
        // 011110151 gives 011 110 151.
        assertEquals("\tHi", Utils.octalToText("011  110 151 "));
        assertEquals("\tHi", Utils.octalToText("011110151"));
    }

    @Test
    public void numberBases() throws Exception {
        // Spaces inside binary input are ignored.
        assertEquals("255", Utils.binaryToDecimal("1111 1111"));
        assertEquals("ff", Utils.binaryToHex("11111111"));
        assertEquals("377", Utils.binaryToOctal("11111111"));
        assertEquals("11111111", Utils.decimalToBinary("255"));
        assertEquals("377", Utils.decimalToOctal("255"));
        assertEquals("ff", Utils.decimalToHex("255"));
        assertEquals("11111111", Utils.octalToBinary("377"));
        assertEquals("255", Utils.octalToDecimal("377"));
        assertEquals("ff", Utils.octalToHex("377"));
        // Hex input is accepted in upper case, while output is lower case.
        assertEquals("11111111", Utils.hexToBinary("FF"));
        assertEquals("377", Utils.hexToOctal("ff"));
        assertEquals("255", Utils.hexToDecimal("ff"));
    }

    @Test
    public void textFigures() throws Exception {
        // é counts as one character.
        assertEquals("Length of text: 5 characters.", Utils.textLength("héllo"));
        assertEquals("cba", Utils.textReverse("abc"));
        // Extra spaces are ignored and repeated words each count, so the result is 3.
        assertEquals("Total words of text: 3 word", Utils.wordCount(" The  cat the "));
        String each = Utils.wordCountEachWord("The cat the");
        // Per-word counting folds case, so The and the merge into one line with count 2, giving
        // two lines in all.
        assertEquals(2, each.split("\n").length);
        assertTrue(each.contains("the : 2 word(s)\n"));
        assertTrue(each.contains("cat : 1 word(s)\n"));
    }

    @Test
    public void fileToBase64AndBack() throws Exception {
        File file = folder.newFile("image.bin");
        // The byte -1 checks that values above 127 survive the round trip.
        Files.write(file.toPath(), new byte[] {1, 2, 3, -1});
        assertEquals("AQID/w==\n", Utils.imageToBase64(file.getPath()));
        assertArrayEquals(new byte[] {1, 2, 3, -1}, Utils.base64ToImage("AQID/w==\n"));
    }

    @Test
    public void qrCode() throws Exception {
        Bitmap bitmap = Utils.textToImageEncode("Xin chào, QR", 200, 200);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Every pixel must equal exactly one of the two colour constants in Utils.
        for (int pixel : pixels) {
            assertTrue(pixel == Utils.black || pixel == Utils.white);
        }
        // ZXing reads the pixels back to prove the image is a readable QR code holding the same
        // text, é included.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        assertEquals("Xin chào, QR", new QRCodeReader().decode(image).getText());
    }

    @Test
    public void badInputGivesMessages() throws Exception {
        // An unclosed tag and truncated JSON must return the message rather than throw.
        assertEquals("Invalid Formater", Utils.XMLToJSon("<a><b>1</a>"));
        assertEquals("Invalid Formater", Utils.JsonToXml("{\"a\":"));
        // 181 holds the digit 8, which is not octal, in both the spaced and unspaced forms.
        assertEquals("Invalid input", Utils.octalToText("110 181"));
        assertEquals("Invalid input", Utils.octalToText("110181"));
        assertEquals("Please check character again!", Utils.Base64ToString("QQ=Q"));
        // A malformed percent escape leaves the input unchanged.
        assertEquals("100%zz", Utils.decodeURL("100%zz"));
        // For a missing file the result is the exception's text, starting with its class name.
        assertTrue(Utils.imageToBase64(new File(folder.getRoot(), "missing").getPath())
                .startsWith("java.io.FileNotFoundException"));
    }

    @Test
    public void badInputGivesNull() throws Exception {
        // Bad Base64, empty QR text and a lone high surrogate each give null.
        assertNull(Utils.base64ToImage("QQ=Q"));
        assertNull(Utils.textToImageEncode("", 100, 100));
        assertNull(Utils.convertToDecimalNCR("a\uD83Db"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void md5OfEmptyTextThrows() {
        // Empty text is expected to throw rather than return a digest.
        Utils.GenerateMD5("");
    }
}
