/*
 * Holds one item id and binds it to ?1 of the update that sets isStarred back to 0 for that row.
 */
package com.zendavik.newsout.database;

import c.d0.d.l;
import c.w;

final class UnstarBinder extends l implements c.d0.c.c_2<b.b.a.g.c_2, w> {
  final long id;

  public final void bind(final b.b.a.g.c_2 statement){
      statement.a(1, Long.valueOf(this.id));}

  @Override
  public w invoke(final b.b.a.g.c_2 statement) {
  	bind(statement);
    return w.a;
  }

  UnstarBinder(final long id){
    super(1);
    this.id = id;
  }
}
