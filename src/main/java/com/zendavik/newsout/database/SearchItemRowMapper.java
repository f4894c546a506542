/*
 * Wraps the title-search mapper as a one-argument cursor function. It takes ten values by index,
 * Long or String per column, and hands them in order to the mapper's a.
 */
package com.zendavik.newsout.database;

import c.d0.d.k;
import c.d0.d.l;

final class SearchItemRowMapper extends l implements c.d0.c.c_2 {
  /**
   * Supplied by searchByFeedIdAndTypeAndTitle, with SearchItemConstructor.INSTANCE as the default.
   */
  final c.d0.c.b_2 mapper;

  SearchItemRowMapper(final c.d0.c.b_2 mapper) {
    super(1);
    this.mapper = mapper;
  }

  // Every column of the row is required; a missing value throws.
  public final Object invoke(final b.b.a.g.a_2 cursor) {
    Long id = cursor.c(0);
    if (id == null) {
      k.b();
      throw null;
    }
    // Index 1 is the first String column; indexes 3, 4 and 5 are the others.
    String guidHash = cursor.b(1);
    if (guidHash == null) {
      k.b();
      throw null;
    }
    Long feedId = cursor.c(2);
    if (feedId == null) {
      k.b();
      throw null;
    }
    String title = cursor.b(3);
    if (title == null) {
      k.b();
      throw null;
    }
    String imageUrl = cursor.b(4);
    if (imageUrl == null) {
      k.b();
      throw null;
    }
    String url = cursor.b(5);
    if (url == null) {
      k.b();
      throw null;
    }
    Long isUnread = cursor.c(6);
    if (isUnread == null) {
      k.b();
      throw null;
    }
    Long isFolder = cursor.c(7);
    if (isFolder == null) {
      k.b();
      throw null;
    }
    Long isStarred = cursor.c(8);
    if (isStarred == null) {
      k.b();
      throw null;
    }
    Long creationDate = cursor.c(9);
    if (creationDate == null) {
      k.b();
      throw null;
    }
    // This is reached only once all ten values are non-null, so a constructor mapper's Number
    // unboxing cannot meet null here.
    return mapper.a(id, guidHash, feedId, title, imageUrl, url, isUnread, isFolder, isStarred, creationDate);
  }

  @Override
  public Object invoke(final Object cursor) {
    // Casts to the cursor type, so any other argument throws ClassCastException.
    return invoke((b.b.a.g.a_2) cursor);
  }
}
