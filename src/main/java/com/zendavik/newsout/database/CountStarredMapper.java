/*
 * Returns the Long that cursor.c(0) yields as the starred-item count through one shared INSTANCE,
 * and throws rather than returning when that value is null.
 */
package com.zendavik.newsout.database;

import c.d0.d.k;
import c.d0.d.l;

final class CountStarredMapper extends l implements c.d0.c.c_2<b.b.a.g.a_2, Long> {
  public static final CountStarredMapper INSTANCE;

  @Override
  public final Long invoke(final b.b.a.g.a_2 cursor){
    Long count = cursor.c(0);
    if (count == null) {
      k.b();
      throw null;
    }
    return count;
  }

  CountStarredMapper(){
    super(1);
  }

  static{
    INSTANCE = new CountStarredMapper();
  }
}
