import dalravo.BLM;
import dalravo.BarcoLicense;

/**
 * A caller's use of the library. Run after the build:
 * java -Djava.library.path=target -cp target/classes example/Example.java "LICENCE STRING" NAME [PKEY]
 */
public class Example
{
    public static void main(String[] args)
    {
        BLM Blm = new BLM();
        System.out.println("loadLibrary: " + Blm.loadLibrary());

        BarcoLicense License = new BarcoLicense();
        // The first two arguments are required; running with fewer throws
        // ArrayIndexOutOfBoundsException here or on the next call.
        int Status = Blm.ParseLicenseString(args[0], License, 0);
        System.out.println("ParseLicenseString: " + Status + " " + Blm.getErrorString(Status));
        System.out.println(args[1] + ": " + Blm.InquireKeyval(args[0], args[1]));

        if (args.length > 2)
        {
            // Set before GenerateKey because the key depends on PKey, so the optional third
            // argument changes the generated key.
            License.setPKey(args[2]);
        }
        Blm.GenerateKey(License);
        Blm.GenerateLicenseString(License);
        System.out.println("Key: " + License.getKey());
        System.out.println("Licence string: " + License.getLstring());

        String App = License.getProduct();
        Status = Blm.LicenseSAInit(App, License.getLstring(), "", "", "", License);
        System.out.println("LicenseSAInit: " + Status + " " + Blm.getErrorString(Status));
        Status = Blm.LicenseCheck(App, License.getLstring(), "");
        System.out.println("LicenseCheck: " + Status + " " + Blm.getErrorString(Status));
        Status = Blm.LicenseEnd(App);
        System.out.println("LicenseEnd: " + Status + " " + Blm.getErrorString(Status));
        // Seconds since the epoch, narrowed to int because TimeToCheck takes an int.
        System.out.println("TimeToCheck: " + Blm.TimeToCheck((int) (System.currentTimeMillis() / 1000)));
    }
}
