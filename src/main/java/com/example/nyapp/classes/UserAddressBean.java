/*
 * Holds one delivery address record: the receiver's name and phone, a postal code, five address
 * levels each with an int id and a name, a free-text street address, owner and record ids, an add
 * date, a state code and a default flag. Every field has a plain getter and setter with no checks,
 * so consistency between fields is left to callers.
 */
package com.example.nyapp.classes;

public class UserAddressBean {

    private String Receive_Name;
    private String Receive_Phone;
    /**
     * An int with no defined range here; an unset record reads 0.
     */
    private int State;
    private String Post_Code;
    private int Province_Id;
    private String Province_Name;
    private int City_Id;
    private String City_Name;
    private int County_Id;
    private String County_Name;
    private int Town_Id;
    private String Town_Name;
    /**
     * The accessors repeat this spelling, getVallage_Id and getVallage_Name, so callers must use
     * it as written.
     */
    private int Vallage_Id;
    private String Vallage_Name;
    /**
     * An int, while User.getId returns a long; assigning one to the other needs a cast, and a
     * value such as 2147483648 would narrow to -2147483648.
     */
    private int User_Id;
    private String Receive_Address;
    private int Id;
    /**
     * Kept as a raw string and never parsed here.
     */
    private String Add_Date;
    /**
     * Defaults to false; nothing here stops several addresses of one user from all being marked
     * default.
     */
    private boolean Is_Default;

    public String getReceive_Name() {
        return Receive_Name;
    }

    public void setReceive_Name(String Receive_Name) {
        this.Receive_Name = Receive_Name;
    }

    public String getReceive_Phone() {
        return Receive_Phone;
    }

    public void setReceive_Phone(String Receive_Phone) {
        this.Receive_Phone = Receive_Phone;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public String getPost_Code() {
        return Post_Code;
    }

    public void setPost_Code(String Post_Code) {
        this.Post_Code = Post_Code;
    }

    public int getProvince_Id() {
        return Province_Id;
    }

    public void setProvince_Id(int Province_Id) {
        this.Province_Id = Province_Id;
    }

    public String getProvince_Name() {
        return Province_Name;
    }

    public void setProvince_Name(String Province_Name) {
        this.Province_Name = Province_Name;
    }

    public int getCity_Id() {
        return City_Id;
    }

    public void setCity_Id(int City_Id) {
        this.City_Id = City_Id;
    }

    public String getCity_Name() {
        return City_Name;
    }

    public void setCity_Name(String City_Name) {
        this.City_Name = City_Name;
    }

    public int getCounty_Id() {
        return County_Id;
    }

    public void setCounty_Id(int County_Id) {
        this.County_Id = County_Id;
    }

    public String getCounty_Name() {
        return County_Name;
    }

    public void setCounty_Name(String County_Name) {
        this.County_Name = County_Name;
    }

    public int getTown_Id() {
        return Town_Id;
    }

    public void setTown_Id(int Town_Id) {
        this.Town_Id = Town_Id;
    }

    public String getTown_Name() {
        return Town_Name;
    }

    public void setTown_Name(String Town_Name) {
        this.Town_Name = Town_Name;
    }

    public int getVallage_Id() {
        return Vallage_Id;
    }

    public void setVallage_Id(int Vallage_Id) {
        this.Vallage_Id = Vallage_Id;
    }

    public String getVallage_Name() {
        return Vallage_Name;
    }

    public void setVallage_Name(String Vallage_Name) {
        this.Vallage_Name = Vallage_Name;
    }

    public int getUser_Id() {
        return User_Id;
    }

    public void setUser_Id(int User_Id) {
        this.User_Id = User_Id;
    }

    public String getReceive_Address() {
        return Receive_Address;
    }

    public void setReceive_Address(String Receive_Address) {
        this.Receive_Address = Receive_Address;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getAdd_Date() {
        return Add_Date;
    }

    public void setAdd_Date(String Add_Date) {
        this.Add_Date = Add_Date;
    }

    /**
     * The getter reads isIs_Default because the boolean getter adds the is prefix to a field name
     * that already starts with Is.
     */
    public boolean isIs_Default() {
        return Is_Default;
    }

    public void setIs_Default(boolean Is_Default) {
        this.Is_Default = Is_Default;
    }
}
