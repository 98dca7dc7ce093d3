/*
 * Holds one page of live-session members. The reply goes through JsonResponseParser into data,
 * whose DataEnteny pairs a list of DataList entries with a total count. Each DataList is a flat
 * member record with strings, a user id, int flags and counters. total is stored separately from
 * dataList, so nothing ties its value to the list size.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class LiveMemberListBean extends DataBean{


   private DataEnteny data;

   public DataEnteny getData() {
      return data;
   }

   public void setData(DataEnteny data) {
      this.data = data;
   }
   /**
    * Non-static inner class describing one member, and the element type of DataEnteny.dataList.
    */
   public class DataList{
      /**
       * Capitalised unlike the other fields; getOwnerFlag and setOwnerFlag wrap it, and any
       * mapping by field name must match the capital O.
       */
      private int OwnerFlag;
      public String getHuanxinUsername() {
         return huanxinUsername;
      }

      public void setHuanxinUsername(String huanxinUsername) {
         this.huanxinUsername = huanxinUsername;
      }

      private String huanxinUsername;
      public int getOwnerFlag() {
         return OwnerFlag;
      }

      /**
       * No this. prefix is needed here because the parameter ownerFlag differs only in case from
       * the field OwnerFlag.
       */
      public void setOwnerFlag(int ownerFlag) {
         OwnerFlag = ownerFlag;
      }


      private String nickName;
      public String getNickName() {
         return nickName;
      }

      public void setNickName(String nickName) {
         this.nickName = nickName;
      }

      private int isFollow;
      private String avatar;
      private int userType;
      private int follow;

      private int isOrganArtist;
      /**
       * userId is an int while huanxinUsername and nickName are strings, so an id above
       * 2,147,483,647 cannot be held here.
       */
      private int userId;
      private int isVip;
      private int fans;
      public void setIsFollow(int isFollow){
         this.isFollow = isFollow;
      }
      public int getIsFollow(){
         return isFollow;
      }
      public void setAvatar(String avatar){
         this.avatar = avatar;
      }
      public String getAvatar(){
         return avatar;
      }
      public void setUserType(int userType){
         this.userType = userType;
      }
      public int getUserType(){
         return userType;
      }
      public void setFollow(int follow){
         this.follow = follow;
      }
      public int getFollow(){
         return follow;
      }
      public void setIsOrganArtist(int isOrganArtist){
         this.isOrganArtist = isOrganArtist;
      }
      public int getIsOrganArtist(){
         return isOrganArtist;
      }
      public void setUserId(int userId){
         this.userId = userId;
      }
      public int getUserId(){
         return userId;
      }
      public void setIsVip(int isVip){
         this.isVip = isVip;
      }
      public int getIsVip(){
         return isVip;
      }
      public void setFans(int fans){
         this.fans = fans;
      }
      public int getFans(){
         return fans;
      }
   }

/**
 * Declared after DataList and at a different indent, but it is still an inner class of
 * LiveMemberListBean.
 */
public class DataEnteny{
   private List<DataList> dataList;
   public void setDataList(List<DataList> dataList){
      this.dataList = dataList;
   }
   public List<DataList> getDataList(){
      return dataList;
   }
   /**
    * Defaults to 0. It is set independently of dataList, so compare it with getDataList().size()
    * only after a null check on the list.
    */
   private int total;
   public void setTotal(int total){
      this.total = total;
   }
   public int getTotal(){
      return total;
   }

   }
}
