/*
 * Binds feedId to ?1 and type to ?2 of the bulk mark-read update, where type is compared with
 * isFolder; both are boxed with Long.valueOf when bound.
 */
package com.zendavik.newsout.database;

import c.d0.d.l;
import c.w;

final class MarkReadBinder extends l implements c.d0.c.c_2<b.b.a.g.c_2, w> {
  final long feedId;

  final long type;

  public final void bind(final b.b.a.g.c_2 statement){
      statement.a(1, Long.valueOf(this.feedId));
      statement.a(2, Long.valueOf(this.type));}

  @Override
  public w invoke(final b.b.a.g.c_2 statement) {
  	bind(statement);
    return w.a;
  }

  MarkReadBinder(final long feedId, final long type){
    super(1);
    this.feedId = feedId;
    this.type = type;
  }
}
