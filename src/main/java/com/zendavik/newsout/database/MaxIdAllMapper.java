/*
 * Hands the Long at cursor index 0 to the wrapped mapper without a null check, so an empty table's
 * MAX(id) reaches the mapper unfiltered.
 */
package com.zendavik.newsout.database;

import c.d0.d.l;

final class MaxIdAllMapper extends l implements c.d0.c.c_2 {
  final c.d0.c.c_2 mapper;

  MaxIdAllMapper(final c.d0.c.c_2 mapper) {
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
