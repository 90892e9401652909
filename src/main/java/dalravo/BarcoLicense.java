/*
 * Carries one license record as twenty-eight String fields for the native licensing calls, which
 * receive the whole object. Two constructors fill it: one takes twenty-seven values and always
 * starts PKey empty, and the other sets every field to the empty string so no field begins null.
 * Each field has a getter that returns it directly and a setter that stores the value and returns
 * status 0; setHeart also has an int overload that stores the decimal text. No setter checks or
 * converts its input, so null or any text is kept exactly as given.
 */
package dalravo;

/**
 * Holds every license field as a String and is passed to the native BLM calls, which take the
 * object itself. Each field keeps its exact name and String type, so any code that finds a field
 * by name still finds it. The fields are package-private, so classes in dalravo can read and
 * write them without the accessors.
 */
public class BarcoLicense 
{
    /**
     * Lstring through Start are declared in the same order as the full constructor's parameters;
     * PKey comes last and has no parameter.
     */
    String Lstring;
    String Rev;
    String Div;
    String Product;
    String Version;
    String Feature;
    String Lmhost;
    String Lmbackup;
    String Site;
    String Hostname;
    String HostIP;
    String Hostmac;
    String Custom;
    String Served;
    String Backed;
    String Unify;
    String Qty;
    String Expires;
    String Ch;
    String Days;
    String Key;
    String Process;
    String Port;
    String Heart;
    String Pulse;
    String Hostuser;
    String Start;
    String PKey;

    /**
     * Every parameter is a String assigned to the field of the same name, so arguments passed out
     * of order compile without error and silently land in the wrong fields, for example swapping
     * Hostname and HostIP.
     */
    public BarcoLicense(String Lstring, String Rev, String Div, String Product, String Version, String Feature, 
                        String Lmhost, String Lmbackup, String Site, String Hostname, String HostIP, String Hostmac, 
                        String Custom, String Served, String Backed, String Unify, String Qty, String Expires, 
                        String Ch, String Days, String Key, String Process, String Port, String Heart, String Pulse,
                        String Hostuser, String Start)
    {
        this.Lstring = Lstring;
        this.Rev = Rev;
        this.Div = Div;
        this.Product = Product;
        this.Version = Version;
        this.Feature = Feature;
        this.Lmhost = Lmhost;
        this.Lmbackup = Lmbackup;
        this.Site = Site;
        this.Hostname = Hostname;
        this.HostIP = HostIP;
        this.Hostmac = Hostmac;
        this.Custom = Custom;
        this.Served = Served;
        this.Backed = Backed;
        this.Unify = Unify;
        this.Qty = Qty;
        this.Expires = Expires;
        this.Ch = Ch;
        this.Days = Days;
        this.Key = Key;
        this.Process = Process;
        this.Port = Port;
        this.Heart = Heart;
        this.Pulse = Pulse;
        this.Hostuser = Hostuser;
        this.Start = Start;
        // PKey is set to empty here rather than left null, matching the no-argument constructor.
        this.PKey = "";
    }

    /**
     * Gives an object whose getters all return "" rather than null, so getQty() returns "" until
     * setQty is called.
     */
    public BarcoLicense()
    {
        this.Lstring = "";
        this.Rev = "";
        this.Div = "";
        this.Product = "";
        this.Version = "";
        this.Feature = "";
        this.Lmhost = "";
        this.Lmbackup = "";
        this.Site = "";
        this.Hostname = "";
        this.HostIP = "";
        this.Hostmac = "";
        this.Custom = "";
        this.Served = "";
        this.Backed = "";
        this.Unify = "";
        this.Qty = "";
        this.Expires = "";
        this.Ch = "";
        this.Days = "";
        this.Key = "";
        this.Process = "";
        this.Port = "";
        this.Heart = "";
        this.Pulse = "";
        this.Hostuser = "";
        this.Start = "";
        this.PKey = "";
    }
    
    /**
     * Returns the stored reference; since String is immutable, a caller can't change the field
     * through it.
     */
    public String getLstring()
    {
        return Lstring;
    }

    /**
     * Returns 0 in every case, as does every other setter here, so a caller's status check always
     * passes; the value is stored as given, null included.
     */
    public int setLstring(String value)
    {
        int Status = 0;
        
        Lstring = value;
        
        return Status;
    }

    public String getRev()
    {
        return Rev;
    }

    public int setRev(String value)
    {
        int Status = 0;
        
        Rev = value;
        
        return Status;
    }

    public String getDiv()
    {
        return Div;
    }

    public int setDiv(String value)
    {
        int Status = 0;
        
        Div = value;
        
        return Status;
    }

    public String getProduct()
    {
        return Product;
    }

    public int setProduct(String value)
    {
        int Status = 0;
        
        Product = value;
        
        return Status;
    }

    public String getVersion()
    {
        return Version;
    }

    public int setVersion(String value)
    {
        int Status = 0;
        
        Version = value;
        
        return Status;
    }

    public String getFeature()
    {
        return Feature;
    }

    public int setFeature(String value)
    {
        int Status = 0;
        
        Feature = value;
        
        return Status;
    }

    public String getLmhost()
    {
        return Lmhost;
    }

    public int setLmhost(String value)
    {
        int Status = 0;
        
        Lmhost = value;
        
        return Status;
    }

    public String getLmbackup()
    {
        return Lmbackup;
    }

    public int setLmbackup(String value)
    {
        int Status = 0;
        
        Lmbackup = value;
        
        return Status;
    }

    public String getSite()
    {
        return Site;
    }

    public int setSite(String value)
    {
        int Status = 0;
        
        Site = value;
        
        return Status;
    }

    public String getHostname()
    {
        return Hostname;
    }

    public int setHostname(String value)
    {
        int Status = 0;
        
        Hostname = value;
        
        return Status;
    }
    
    public String getHostIP()
    {
        return HostIP;
    }

    /**
     * Takes the address as text with no format check, so an IPv4 form, an IPv6 form or any other
     * string is stored unchanged.
     */
    public int setHostIP(String value)
    {
        int Status = 0;
        
        HostIP = value;
        
        return Status;
    }
    
    public String getHostmac()
    {
        return Hostmac;
    }

    public int setHostmac(String value)
    {
        int Status = 0;
        
        Hostmac = value;
        
        return Status;
    }

    public String getCustom()
    {
        return Custom;
    }

    public int setCustom(String value)
    {
        int Status = 0;
        
        Custom = value;
        
        return Status;
    }

    public String getServed()
    {
        return Served;
    }

    public int setServed(String value)
    {
        int Status = 0;
        
        Served = value;
        
        return Status;
    }

    public String getBacked()
    {
        return Backed;
    }

    public int setBacked(String value)
    {
        int Status = 0;
        
        Backed = value;
        
        return Status;
    }

    public String getUnify()
    {
        return Unify;
    }

    public int setUnify(String value)
    {
        int Status = 0;
        
        Unify = value;
        
        return Status;
    }

    public String getQty()
    {
        return Qty;
    }

    /**
     * Qty is kept as text and nothing here checks that it is numeric, so any code that reads it
     * must handle a value that doesn't parse.
     */
    public int setQty(String value)
    {
        int Status = 0;
        
        Qty = value;
        
        return Status;
    }

    public String getExpires()
    {
        return Expires;
    }

    /**
     * Stores Expires without validating it, so an empty or malformed value is kept as is.
     */
    public int setExpires(String value)
    {
        int Status = 0;
        
        Expires = value;
        
        return Status;
    }
    
    public String getCh()
    {
        return Ch;
    }

    public int setCh(String value)
    {
        int Status = 0;
        
        Ch = value;
        
        return Status;
    }

    public String getDays()
    {
        return Days;
    }

    public int setDays(String value)
    {
        int Status = 0;
        
        Days = value;
        
        return Status;
    }

    public String getKey()
    {
        return Key;
    }

    public int setKey(String value)
    {
        int Status = 0;
        
        Key = value;
        
        return Status;
    }

    public String getProcess()
    {
        return Process;
    }

    public int setProcess(String value)
    {
        int Status = 0;
        
        Process = value;
        
        return Status;
    }
    
    public String getPort()
    {
        return Port;
    }

    public int setPort(String value)
    {
        int Status = 0;
        
        Port = value;
        
        return Status;
    }

    public String getHeart()
    {
        return Heart;
    }

    public int setHeart(String value)
    {
        int Status = 0;
        
        Heart = value;
        
        return Status;
    }
    
    /**
     * Stores the decimal form, so setHeart(30) stores "30" and setHeart(-1) stores "-1", and
     * getHeart still returns a String. A literal null always selects the String overload because
     * an int can't be null.
     */
    public int setHeart(int value)
    {
        int Status = 0;
        
        Heart = Integer.toString(value);
        
        return Status;
    }

    public String getPulse()
    {
        return Pulse;
    }

    public int setPulse(String value)
    {
        int Status = 0;
        
        Pulse = value;
        
        return Status;
    }

    public String getHostuser()
    {
        return Hostuser;
    }

    public int setHostuser(String value)
    {
        int Status = 0;
        
        Hostuser = value;
        
        return Status;
    }

    public String getStart()
    {
        return Start;
    }

    public int setStart(String value)
    {
        int Status = 0;
        
        Start = value;
        
        return Status;
    }

    public String getPKey()
    {
        return PKey;
    }

    /**
     * Replaces the empty string that both constructors put in PKey; this setter is the only method
     * shown that gives PKey another value.
     */
    public int setPKey(String value)
    {
        int Status = 0;
        
        PKey = value;
        
        return Status;
    }    
}
