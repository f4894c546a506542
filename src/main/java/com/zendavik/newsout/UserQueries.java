/*
 * Declares a b.b.a.a_2<User> lookup plus setters for sorting and folderTop.
 */
package com.zendavik.newsout;

public interface UserQueries extends b.b.a.d_2 {
   b.b.a.a_2<User> getUser();

   void setSorting(long sorting);

   void setFolderTop(long folderTop);
}
