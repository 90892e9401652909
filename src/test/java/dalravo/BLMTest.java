package dalravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs BLM against the stand-in DalraVo library that the build makes from stubs/DalraVo.c.
 */
public class BLMTest
{
    /**
     * Shared by all tests and loaded once in loadStandIn, so every test except
     * unloadedBlmReturnsFallbacks relies on that load.
     */
    private static final BLM Blm = new BLM();

    @BeforeClass
    public static void loadStandIn()
    {
        assertEquals(0, Blm.loadLibrary());
    }

    private static BarcoLicense license()
    {
        BarcoLicense License = new BarcoLicense();
        License.setProduct("Viewer");
        License.setSite("Main Hospital");
        License.setQty("5");
        return License;
    }

    @Test
    public void licenseStringRoundTrips()
    {
        BarcoLicense License = license();
        assertEquals(0, Blm.GenerateLicenseString(License));
        // Fields are joined as KEY=value pairs separated by ';' with no trailing separator.
        assertEquals("PRODUCT=Viewer;SITE=Main Hospital;QTY=5", License.getLstring());

        BarcoLicense Parsed = new BarcoLicense();
        // A value set beforehand shows that parsing with flag 1 clears fields the string does not
        // name.
        Parsed.setRev("stale");
        assertEquals(0, Blm.ParseLicenseString(License.getLstring(), Parsed, 1));
        assertEquals("Viewer", Parsed.getProduct());
        assertEquals("Main Hospital", Parsed.getSite());
        assertEquals("5", Parsed.getQty());
        assertEquals("", Parsed.getRev());
        assertEquals(License.getLstring(), Parsed.getLstring());
    }

    @Test
    public void badLicenseStringsAreRefused()
    {
        BarcoLicense Parsed = license();
        assertEquals(2, Blm.ParseLicenseString("", Parsed, 1));
        assertEquals(2, Blm.ParseLicenseString("PRODUCT=Viewer;SITE", Parsed, 1));
        assertEquals(2, Blm.ParseLicenseString("PRODUCT=Viewer;COLOUR=red", Parsed, 1));
        // Failed parses leave fields from earlier calls untouched.
        assertEquals("Main Hospital", Parsed.getSite());
        assertEquals("Bad licence string", Blm.getErrorString(2));
    }

    @Test
    public void inquireKeyvalFindsValue()
    {
        // Key matching ignores case on both sides, but the key must match exactly, not as a
        // prefix.
        assertEquals("Main Hospital", Blm.InquireKeyval("product=Viewer;SITE=Main Hospital", "Site"));
        assertEquals("", Blm.InquireKeyval("PRODUCT=Viewer;SITE=Main Hospital", "SIT"));
    }

    @Test
    public void generateKeyFollowsFieldsAndPKey()
    {
        BarcoLicense License = license();
        assertEquals(0, Blm.GenerateKey(License));
        String Key = License.getKey();
        // The key is 16 characters, and the same fields give the same key.
        assertEquals(16, Key.length());
        assertEquals(0, Blm.GenerateKey(License));
        assertEquals(Key, License.getKey());

        License.setPKey("secret");
        Blm.GenerateKey(License);
        assertNotEquals(Key, License.getKey());
    }

    @Test
    public void licenseManagerRefuses()
    {
        BarcoLicense License = license();
        assertEquals(1, Blm.LicenseSAInit("Viewer", License.getLstring(), "", "", "", License));
        assertEquals(1, Blm.LicenseCheck("Viewer", License.getLstring(), ""));
        assertEquals("Licence refused: no licence manager", Blm.getErrorString(1));
        // LicenseEnd still succeeds after a refused init.
        assertEquals(0, Blm.LicenseEnd("Viewer"));
    }

    @Test
    public void timeToCheckAfterHeartbeat()
    {
        int Now = (int) (System.currentTimeMillis() / 1000);
        // A time 61 seconds back is due for a check, and the current time is not.
        assertEquals(1, Blm.TimeToCheck(Now - 61));
        assertEquals(0, Blm.TimeToCheck(Now));
    }

    @Test
    public void unloadedBlmReturnsFallbacks()
    {
        BLM Unloaded = new BLM();
        BarcoLicense License = license();
        assertEquals(-1, Unloaded.LicenseSAInit("Viewer", "", "", "", "", License));
        assertEquals(-1, Unloaded.LicenseCheck("Viewer", "", ""));
        assertEquals("", Unloaded.InquireKeyval("SITE=Main Hospital", "SITE"));
        assertEquals("Unknown Error Code: 7", Unloaded.getErrorString(7));
        // Without loadLibrary this returns 0 yet changes nothing, so a 0 status alone does not
        // prove a parse.
        assertEquals(0, Unloaded.ParseLicenseString("PRODUCT=Other", License, 1));
        assertEquals("Viewer", License.getProduct());
        assertEquals("", License.getLstring());
    }
}
