/*
 * Holds a user's profile as mutable fields: identity and login text, contact details, a five-level
 * address with an int id and a name per level, and several status values kept as strings. It can
 * be built in one call through the full constructor or empty through the no-arg one and then
 * filled field by field. Every field has exactly one getter and one setter, each a direct read or
 * write with no checks, so the object keeps no rules of its own between fields.
 */
package com.example.nyapp.classes;

//获取用户信息
public class User {
    /**
     * A long, unlike the int ids used for the address levels; it stays 0 on an instance built
     * empty until setId is called.
     */
    private long Id ;    //用户ID.
    private String User_Name;     //用户名称
    private String Area_Name;     //区域名字
    private String User_Pwd;      //登录密码
    private String Mobile;        //联系电话
    private String Head_Img;      //头像图片
    /**
     * Both are free text; no list of allowed values is enforced here.
     */
    private String Permit_Type;   //会员类型
    private String Purchasing_State;        //客户采购状态
    /**
     * Each address level keeps its id and its name in separate fields set independently, so
     * nothing keeps a name matching its id.
     */
    private int Province_Id;      //用户地址 省
    private String Province_Name; //用户地址 省
    private int City_Id;          //用户地址 市
    private String City_Name;     //用户地址 市
    private int County_Id;        //用户地址 县
    private String County_Name;   //用户地址 县
    private int Town_Id;          //用户地址 镇
    private String Town_Name;     //用户地址 镇
    private int Village_Id;       //用户地址 村
    private String Village_Name;  //用户地址 村
    /**
     * These three are held as strings rather than booleans, so callers must compare text, and a
     * null value means the field was never set.
     */
    private String Is_SignInviter;//是否签约的邀客志愿者
    private String Is_InvitedInfo; //用户事否填写过邀请人的志愿者编号
    private String IsTrial;  //试用期
    private String Nick_Name;         //用户昵称
    private String Email;          //电子邮箱
    /**
     * A plain int with no range check; any value passed in is kept.
     */
    private int Sex;           //性别
    /**
     * The initializer only matters for the no-arg constructor, since the full constructor always
     * overwrites it with its last argument.
     */
    private int Pro_Visible_Set = 0;     //用户的商品是否对外开放

    /**
     * The parameters do not follow field order: all five address ids come before the five names.
     * Swapping two ints or two strings still compiles, for example passing the city name where the
     * province name goes, so positional calls need care.
     */
    public User(long id, String user_Name, String area_Name, String user_Pwd, String mobile, String head_Img, String permit_Type, String purchasing_State, int province_Id, int city_Id, int county_Id, int town_Id, int village_Id, String province_Name, String city_Name, String county_Name, String town_Name, String village_Name, String is_SignInviter, String is_InvitedInfo, String isTrial, String nick_Name, String email, int sex, int pro_Visible_Set) {
        Id = id;
        User_Name = user_Name;
        Area_Name = area_Name;
        User_Pwd = user_Pwd;
        Mobile = mobile;
        Head_Img = head_Img;
        Permit_Type = permit_Type;
        Purchasing_State = purchasing_State;
        Province_Id = province_Id;
        City_Id = city_Id;
        County_Id = county_Id;
        Town_Id = town_Id;
        Village_Id = village_Id;
        Province_Name = province_Name;
        City_Name = city_Name;
        County_Name = county_Name;
        Town_Name = town_Name;
        Village_Name = village_Name;
        Is_SignInviter = is_SignInviter;
        Is_InvitedInfo = is_InvitedInfo;
        IsTrial = isTrial;
        Nick_Name = nick_Name;
        Email = email;
        Sex = sex;
        Pro_Visible_Set = pro_Visible_Set;
    }

    /**
     * Leaves every reference null, every number 0 and Pro_Visible_Set at 0, for code that fills
     * the object through setters.
     */
    public User(){}


    public String getIsTrial() {
        return IsTrial;
    }

    public void setIsTrial(String isTrial) {
        IsTrial = isTrial;
    }

    /**
     * Getters hand back the stored value unchanged; an unset string reads as null, an unset number
     * as 0.
     */
    public long getId() {
        return Id;
    }

    public String getUser_Name() {
        return User_Name;
    }

    public String getArea_Name() {
        return Area_Name;
    }

    public String getUser_Pwd() {
        return User_Pwd;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getHead_Img() {
        return Head_Img;
    }

    public String getPermit_Type() {
        return Permit_Type;
    }

    public String getPurchasing_State() {
        return Purchasing_State;
    }

    public int getProvince_Id() {
        return Province_Id;
    }

    public String getProvince_Name() {
        return Province_Name;
    }

    public int getCity_Id() {
        return City_Id;
    }

    public String getCity_Name() {
        return City_Name;
    }

    public int getCounty_Id() {
        return County_Id;
    }

    public String getCounty_Name() {
        return County_Name;
    }

    public int getTown_Id() {
        return Town_Id;
    }

    public String getTown_Name() {
        return Town_Name;
    }

    public int getVillage_Id() {
        return Village_Id;
    }

    public String getVillage_Name() {
        return Village_Name;
    }

    public String getIs_SignInviter() {
        return Is_SignInviter;
    }

    public String getIs_InvitedInfo() {
        return Is_InvitedInfo;
    }

    public String getNick_Name() {
        return Nick_Name;
    }

    public String getEmail() {
        return Email;
    }

    public int getSex() {
        return Sex;
    }

    public int getPro_Visible_Set() {
        return Pro_Visible_Set;
    }

    /**
     * Setters assign directly with no validation, so null, empty or out-of-range values are stored
     * as given.
     */
    public void setId(long id) {
        Id = id;
    }

    public void setUser_Name(String user_Name) {
        User_Name = user_Name;
    }

    public void setArea_Name(String area_Name) {
        Area_Name = area_Name;
    }

    public void setUser_Pwd(String user_Pwd) {
        User_Pwd = user_Pwd;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setHead_Img(String head_Img) {
        Head_Img = head_Img;
    }

    public void setPermit_Type(String permit_Type) {
        Permit_Type = permit_Type;
    }

    public void setPurchasing_State(String purchasing_State) {
        Purchasing_State = purchasing_State;
    }

    public void setProvince_Id(int province_Id) {
        Province_Id = province_Id;
    }

    public void setProvince_Name(String province_Name) {
        Province_Name = province_Name;
    }

    public void setCity_Id(int city_Id) {
        City_Id = city_Id;
    }

    public void setCity_Name(String city_Name) {
        City_Name = city_Name;
    }

    public void setCounty_Id(int county_Id) {
        County_Id = county_Id;
    }

    public void setCounty_Name(String county_Name) {
        County_Name = county_Name;
    }

    public void setTown_Id(int town_Id) {
        Town_Id = town_Id;
    }

    public void setTown_Name(String town_Name) {
        Town_Name = town_Name;
    }

    public void setVillage_Id(int village_Id) {
        Village_Id = village_Id;
    }

    public void setVillage_Name(String village_Name) {
        Village_Name = village_Name;
    }

    public void setIs_SignInviter(String is_SignInviter) {
        Is_SignInviter = is_SignInviter;
    }

    public void setIs_InvitedInfo(String is_InvitedInfo) {
        Is_InvitedInfo = is_InvitedInfo;
    }

    public void setNick_Name(String nick_Name) {
        Nick_Name = nick_Name;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    /**
     * Accepts any int, so the 0 default can be replaced by any value.
     */
    public void setPro_Visible_Set(int pro_Visible_Set) {
        Pro_Visible_Set = pro_Visible_Set;
    }
}
