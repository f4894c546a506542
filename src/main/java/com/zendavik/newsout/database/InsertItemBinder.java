/*
 * Captures the nine insert values at construction and binds them to placeholders 1 to 9 when
 * invoked; creationDate has no slot because the SQL fills it with datetime('now').
 */
package com.zendavik.newsout.database;

import c.d0.d.l;
import c.w;

final class InsertItemBinder extends l implements c.d0.c.c_2<b.b.a.g.c_2, w> {
  /**
   * Nullable and bound as the Long itself, while the long fields are boxed with Long.valueOf.
   */
  final Long id;

  final String guidHash;

  final long feedId;

  final String title;

  final String imageUrl;

  final String url;

  final long isUnread;

  final long isFolder;

  final long isStarred;

  public final void bind(final b.b.a.g.c_2 statement){
      // These indexes must line up with ?1 to ?9 in the insert SQL; swapping two calls would store
      // the values in each other's columns.
      statement.a(1, this.id);
      statement.a(2, this.guidHash);
      statement.a(3, Long.valueOf(this.feedId));
      statement.a(4, this.title);
      statement.a(5, this.imageUrl);
      statement.a(6, this.url);
      statement.a(7, Long.valueOf(this.isUnread));
      statement.a(8, Long.valueOf(this.isFolder));
      statement.a(9, Long.valueOf(this.isStarred));}

  @Override
  public w invoke(final b.b.a.g.c_2 statement) {
  	bind(statement);
    return w.a;
  }

  InsertItemBinder(final Long id, final String guidHash, final long feedId, final String title, final String imageUrl, final String url, final long isUnread, final long isFolder, final long isStarred){
    super(1);
    this.id = id;
    this.guidHash = guidHash;
    this.feedId = feedId;
    this.title = title;
    this.imageUrl = imageUrl;
    this.url = url;
    this.isUnread = isUnread;
    this.isFolder = isFolder;
    this.isStarred = isStarred;
  }
}
