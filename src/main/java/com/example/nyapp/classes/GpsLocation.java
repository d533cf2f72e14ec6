package com.example.nyapp.classes;

public class GpsLocation {
    /**
     * Created once when the class loads and shared by every caller. The field is public and not
     * final, so it can be reassigned.
     */
    public static MyGPSloction gps=new MyGPSloction();

    public static final MyGPSloction getgps(){
        return gps;
    }

    // Returns a fresh instance; the shared gps field is left as it is
    public static Object cleangps(){
        return  new MyGPSloction();
    }
}
