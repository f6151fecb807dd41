/*
 * Mutable holder for a city name, its ISD code, a location and a time string, filled through
 * setters after the empty constructor; every field stays null until it is set.
 */
package cluster.crimefourclub.trueidcallername.Class;

public class IsdCode {
    private String cityName;
    private String isdCode;
    private String IsdLoc;
    private String isdtime;

    public IsdCode(){

    }

    public String getIsdtime() {
        return isdtime;
    }

    public void setIsdtime(String isdtime) {
        this.isdtime = isdtime;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getIsdCode() {
        return isdCode;
    }

    public void setIsdCode(String isdCode) {
        this.isdCode = isdCode;
    }

    public String getIsdLoc() {
        return IsdLoc;
    }

    public void setIsdLoc(String isdLoc) {
        IsdLoc = isdLoc;
    }
}
