/*
 * Holds a version check result: a boolean flag, a version string and a URL, each stored and read
 * with no processing.
 */
package com.example.nyapp.classes;

public class VersionBean {

    /**
     * Defaults to false when never set, so an empty instance looks the same as a false flag.
     */
    private boolean Flag;
    private String Version;
    private String Url;

    public boolean isFlag() {
        return Flag;
    }

    public void setFlag(boolean Flag) {
        this.Flag = Flag;
    }

    /**
     * Kept as text; no comparison or parsing of versions happens here.
     */
    public String getVersion() {
        return Version;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
}
