/*
 * Bridges Java callers to a native licensing library through JNI: loadLibrary must run first and
 * succeed, and after that each public method passes its arguments to the matching private native
 * method and returns that result unchanged. The only state is the libraryLoaded flag. It is set
 * once loading succeeds, is never cleared, and is checked on every call to decide whether native
 * code runs or a fallback is returned. Several native calls take a license object as an argument.
 */
package dalravo;

/**
 * Wraps the native DalraVo licensing calls. Each public method returns a fallback value instead
 * of calling native code until loadLibrary has succeeded.
 */
public class BLM 
{
    /**
     * Guards every native call, because calling a native method whose library is not linked throws
     * UnsatisfiedLinkError; with the flag false, callers get a fallback value instead of that
     * error.
     */
    private boolean libraryLoaded;
    
    /**
     * The JVM binds these declarations by name to symbols in the loaded library, so renaming a
     * method, changing its parameters or moving the class to another package breaks the link at
     * call time.
     */
    private native int blmLicenseSAInit(String app, String lic, String trc, String ptm, String lmq, BarcoLicense license);
    
    private native int blmLicenseCheck(String app, String lic, String trc);
    
    private native int blmLicenseEnd(String app);
    
    private native int blmTimeToCheck(int startCheck);
    
    private native String blmInquireKeyval(String keyval, String key);
    
    private native int blmGenerateKey(BarcoLicense lpts);

    private native int blmGenerateLicenseString(BarcoLicense lpts);
    
    private native int blmParseLicenseString(String lstring, BarcoLicense lpts, int quiet);
    
    private native String blmGetErrorString(int error);
    
    public BLM()
    {
        libraryLoaded = false;
    }
    
    /**
     * Returns 0 on success or -1 if the library can't be found or linked; the failure is printed
     * to standard output rather than thrown.
     */
    public int loadLibrary()
    {
        int Status = 0;
        
        try
        {
            // The name is mapped to the platform file name, for example libDalraVo.so on Linux
            // or DalraVo.dll on Windows.
            System.loadLibrary("DalraVo");
        }
        catch (UnsatisfiedLinkError error)
        {
            System.out.println("Error loading library: " + error.getMessage());
            // Returns before the flag is set, so a failed load leaves the object usable on its
            // fallback paths and loadLibrary can be called again.
            return -1;
        }

        libraryLoaded = true;
        return Status;
    }
    
    public boolean isLibraryLoaded()
    {
        return libraryLoaded;
    }
    
    public int LicenseSAInit(String app, String lic, String trc, String ptm, String lmq, BarcoLicense license)
    {
        // Starts at -1, so LicenseSAInit and LicenseCheck, unlike the methods that start at 0,
        // return a nonzero status when the library is not loaded.
        int Status = -1;
        
        if (libraryLoaded)
        {
            Status = blmLicenseSAInit(app, lic, trc, ptm, lmq, license);
        }
        
        return Status;
    }
    
    public int LicenseCheck(String app, String lic, String trc)
    {
        int Status = -1;
        
        if (libraryLoaded)
        {
            Status = blmLicenseCheck(app, lic, trc);
        }
        
        return Status;
    }

    public int LicenseEnd(String app)
    {
        // Starts at 0, so LicenseEnd, TimeToCheck, GenerateKey, GenerateLicenseString and
        // ParseLicenseString all return 0 when the library is not loaded.
        int Status = 0;
        
        if (libraryLoaded)
        {
            Status = blmLicenseEnd(app);
        }
        
        return Status;
    }
    
    public int TimeToCheck(int startCheck)
    {
        int Status = 0;
        
        if (libraryLoaded)
        {
            Status = blmTimeToCheck(startCheck);
        }
        
        return Status;
    }
    
    public String InquireKeyval(String keyval, String key)
    {
        // Falls back to an empty string, so by the value alone a caller can't tell an unloaded
        // library from a native call that answered with empty text.
        String Keystring = "";
        
        if (libraryLoaded)
        {
            Keystring = blmInquireKeyval(keyval, key);
        }
        
        return Keystring;
    }
    
    public int GenerateKey(BarcoLicense lpts)
    {
        int Status = 0;
        
        if (libraryLoaded)
        {
            Status = blmGenerateKey(lpts);
        }
        
        return Status;
    }
    
    public int GenerateLicenseString(BarcoLicense lpts)
    {
        int Status = 0;
        
        if (libraryLoaded)
        {
            Status = blmGenerateLicenseString(lpts);
        }
        
        return Status; 
    }
    
    public int ParseLicenseString(String lstring, BarcoLicense lpts, int quiet)
    {
        int Status = 0;
        
        if (libraryLoaded)
        {
            Status = blmParseLicenseString(lstring, lpts, quiet);
        }
        
        return Status;
    }
    
    public String getErrorString(int error) 
    {
        // Without the library the text still carries the code, for example error 5 yields "Unknown
        // Error Code: 5".
        String ErrorStr = "Unknown Error Code: " + error;
        
        if (libraryLoaded)
        {
            ErrorStr = blmGetErrorString(error);
        }
        
        return ErrorStr;
    }
}
