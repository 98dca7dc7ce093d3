/*
 * Carries the summary returned for an ended live session, decoded through JsonResponseParser into
 * data as a DataEnteny. DataEnteny holds counts, course text, a thumbnail, start and end strings
 * and a time int, all as plain fields with getters and setters and no logic.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

/**
 * The blank line does not detach the annotation; it still applies to the class declared below it.
 */
@HttpResponse(parser = JsonResponseParser.class)

public class LiveEndDataBean extends DataBean {


   private DataEnteny data;

   public DataEnteny getData() {
      return data;
   }

   public void setData(DataEnteny data) {
      this.data = data;
   }
   /**
    * Non-static inner class, so it can only be created from an enclosing LiveEndDataBean instance.
    */
   public class DataEnteny{
      private int commentCount;
      private String courseName;
      private String description;
      /**
       * endAt and startAt are kept as raw strings and are never parsed here, so any comparison or
       * arithmetic on them is left to the caller.
       */
      private String endAt;
      private int fansCount;
      /**
       * The field and its accessors are spelled memberCountr, and callers and any mapping by
       * property name must use that exact spelling.
       */
      private int memberCountr;
      private String startAt;
      private String thumbnail;


      public String getThumbnail() {
         return thumbnail;
      }

      public void setThumbnail(String thumbnail) {
         this.thumbnail = thumbnail;
      }

      public String getCourseName() {
         return courseName;
      }

      public void setCourseName(String courseName) {
         this.courseName = courseName;
      }

      public String getDescription() {
         return description;
      }

      public void setDescription(String description) {
         this.description = description;
      }

      public void setMemberCountr(int memberCountr){
         this.memberCountr = memberCountr;
      }
      public int getMemberCountr(){
         return memberCountr;
      }
      public void setFansCount(int fansCount){
         this.fansCount = fansCount;
      }
      public int getFansCount(){
         return fansCount;
      }
      /**
       * Declared among the methods rather than with the other fields. Its position makes no
       * difference: it is still an instance field that defaults to 0.
       */
      private int time;
      public void setTime(int time){
         this.time = time;
      }
      public int getTime(){
         return time;
      }
      public void setEndAt(String endAt){
         this.endAt = endAt;
      }
      public String getEndAt(){
         return endAt;
      }
      public void setStartAt(String startAt){
         this.startAt = startAt;
      }
      public String getStartAt(){
         return startAt;
      }
      public void setCommentCount(int commentCount){
         this.commentCount = commentCount;
      }
      public int getCommentCount(){
         return commentCount;
      }

   }

}
