/*
 * Holds a response tree of plain holders. The outer object adds the Sign and IsSeckillPro strings
 * to the IsLogin, Message and Result fields. Its DataBean carries one VSignInviterTotalModelBean
 * summary plus a list of VInvitedInfoListBean entries. All members are bare field accessors with
 * no computation, so the summary's counts and totals are neither derived from the list nor checked
 * against it; they hold whatever values were set. Unset strings, objects and lists stay null, and
 * booleans stay false.
 */
package com.example.nyapp.classes;

import java.util.List;

public class MySignedBean {
    private DataBean Data;
    private boolean IsLogin;
    private String Message;
    private boolean Result;
    private String Sign;
    /**
     * A String although its name reads like a flag, so callers must compare text rather than test
     * a boolean; when unset it is null, not false.
     */
    private String IsSeckillPro;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public boolean isIsLogin() {
        return IsLogin;
    }

    public void setIsLogin(boolean IsLogin) {
        this.IsLogin = IsLogin;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean Result) {
        this.Result = Result;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String Sign) {
        this.Sign = Sign;
    }

    public String getIsSeckillPro() {
        return IsSeckillPro;
    }

    public void setIsSeckillPro(String IsSeckillPro) {
        this.IsSeckillPro = IsSeckillPro;
    }

    public static class DataBean {

        /**
         * Also a String rather than a boolean, unlike Is_Binding in the list entries; null when
         * never set.
         */
        private String Is_SignInviter;
        private String QRCode_Url;
        /**
         * A single summary object, null until set; reading its fields without a null check throws.
         */
        private VSignInviterTotalModelBean V_SignInviterTotalModel;
        /**
         * Stored and returned by reference as given; null until set.
         */
        private List<VInvitedInfoListBean> V_InvitedInfoList;

        public String getIs_SignInviter() {
            return Is_SignInviter;
        }

        public void setIs_SignInviter(String Is_SignInviter) {
            this.Is_SignInviter = Is_SignInviter;
        }

        public String getQRCode_Url() {
            return QRCode_Url;
        }

        public void setQRCode_Url(String QRCode_Url) {
            this.QRCode_Url = QRCode_Url;
        }

        public VSignInviterTotalModelBean getV_SignInviterTotalModel() {
            return V_SignInviterTotalModel;
        }

        public void setV_SignInviterTotalModel(VSignInviterTotalModelBean V_SignInviterTotalModel) {
            this.V_SignInviterTotalModel = V_SignInviterTotalModel;
        }

        public List<VInvitedInfoListBean> getV_InvitedInfoList() {
            return V_InvitedInfoList;
        }

        public void setV_InvitedInfoList(List<VInvitedInfoListBean> V_InvitedInfoList) {
            this.V_InvitedInfoList = V_InvitedInfoList;
        }

        /**
         * Every field is a String, including Id, Paid_Money, Total_Price and the two count fields.
         * Any arithmetic or numeric comparison must parse first and handle null.
         */
        public static class VSignInviterTotalModelBean {

            private String Begin_Date;
            private String End_Date;
            private String Id;
            private String InviteInfoTotal;
            private String Invite_Code;
            /**
             * InvitedInfoCount and InvitedInfoTotal are separate stored values; nothing here ties
             * either of them to the size of V_InvitedInfoList.
             */
            private String InvitedInfoCount;
            private String InvitedInfoTotal;
            private String Inviter_Id;
            private String Inviter_Name;
            private String Paid_Money;
            private String QRcodeImg_Url;
            private String ReSignInviter;
            private String State;
            private String Total_Price;

            public String getBegin_Date() {
                return Begin_Date;
            }

            public void setBegin_Date(String Begin_Date) {
                this.Begin_Date = Begin_Date;
            }

            public String getEnd_Date() {
                return End_Date;
            }

            public void setEnd_Date(String End_Date) {
                this.End_Date = End_Date;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getInviteInfoTotal() {
                return InviteInfoTotal;
            }

            public void setInviteInfoTotal(String InviteInfoTotal) {
                this.InviteInfoTotal = InviteInfoTotal;
            }

            public String getInvite_Code() {
                return Invite_Code;
            }

            public void setInvite_Code(String Invite_Code) {
                this.Invite_Code = Invite_Code;
            }

            public String getInvitedInfoCount() {
                return InvitedInfoCount;
            }

            public void setInvitedInfoCount(String InvitedInfoCount) {
                this.InvitedInfoCount = InvitedInfoCount;
            }

            public String getInvitedInfoTotal() {
                return InvitedInfoTotal;
            }

            public void setInvitedInfoTotal(String InvitedInfoTotal) {
                this.InvitedInfoTotal = InvitedInfoTotal;
            }

            public String getInviter_Id() {
                return Inviter_Id;
            }

            public void setInviter_Id(String Inviter_Id) {
                this.Inviter_Id = Inviter_Id;
            }

            public String getInviter_Name() {
                return Inviter_Name;
            }

            public void setInviter_Name(String Inviter_Name) {
                this.Inviter_Name = Inviter_Name;
            }

            public String getPaid_Money() {
                return Paid_Money;
            }

            public void setPaid_Money(String Paid_Money) {
                this.Paid_Money = Paid_Money;
            }

            public String getQRcodeImg_Url() {
                return QRcodeImg_Url;
            }

            public void setQRcodeImg_Url(String QRcodeImg_Url) {
                this.QRcodeImg_Url = QRcodeImg_Url;
            }

            public String getReSignInviter() {
                return ReSignInviter;
            }

            public void setReSignInviter(String ReSignInviter) {
                this.ReSignInviter = ReSignInviter;
            }

            public String getState() {
                return State;
            }

            public void setState(String State) {
                this.State = State;
            }

            public String getTotal_Price() {
                return Total_Price;
            }

            public void setTotal_Price(String Total_Price) {
                this.Total_Price = Total_Price;
            }
        }

        /**
         * Its id field is lowercase, unlike its siblings, but getId and setId reach it just as the
         * summary bean's accessors reach its Id.
         */
        public static class VInvitedInfoListBean {

            private String Binding_Date;
            private String FirstOrderCompletion;
            private String id;
            private String Invited_Name;
            /**
             * Inviter_Id and Inviter_Name repeat fields of the summary bean. Each entry keeps its
             * own values, and setting one side does not update the other.
             */
            private String Inviter_Id;
            private String Inviter_Name;
            /**
             * The only boolean in an entry, reached through isIs_Binding; FirstOrderCompletion, by
             * contrast, is held as a String.
             */
            private boolean Is_Binding;

            public String getBinding_Date() {
                return Binding_Date;
            }

            public void setBinding_Date(String Binding_Date) {
                this.Binding_Date = Binding_Date;
            }

            public String getFirstOrderCompletion() {
                return FirstOrderCompletion;
            }

            public void setFirstOrderCompletion(String FirstOrderCompletion) {
                this.FirstOrderCompletion = FirstOrderCompletion;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getInvited_Name() {
                return Invited_Name;
            }

            public void setInvited_Name(String Invited_Name) {
                this.Invited_Name = Invited_Name;
            }

            public String getInviter_Id() {
                return Inviter_Id;
            }

            public void setInviter_Id(String Inviter_Id) {
                this.Inviter_Id = Inviter_Id;
            }

            public String getInviter_Name() {
                return Inviter_Name;
            }

            public void setInviter_Name(String Inviter_Name) {
                this.Inviter_Name = Inviter_Name;
            }

            public boolean isIs_Binding() {
                return Is_Binding;
            }

            public void setIs_Binding(boolean Is_Binding) {
                this.Is_Binding = Is_Binding;
            }
        }
    }
}
