/*
 * Adapter for the per-feed MAX(id): the index-0 Long goes to the wrapped mapper unchecked, so a
 * feed with no rows can send it null.
 */
package com.zendavik.newsout.database;

import c.d0.d.l;

final class MaxIdMapper extends l implements c.d0.c.c_2 {
  final c.d0.c.c_2 mapper;

  MaxIdMapper(final c.d0.c.c_2 mapper) {
    super(1);
    this.mapper = mapper;
  }

  public final Object invoke(final b.b.a.g.a_2 cursor) {
return mapper.invoke(
        cursor.c(0)
      );}

  @Override
  public Object invoke(final Object cursor) {
    return invoke((b.b.a.g.a_2) cursor);
  }
}
