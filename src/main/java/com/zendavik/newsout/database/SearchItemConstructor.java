/*
 * Builds a NewsItem.NewsItemRow from ten values for the title search. ItemQueriesImpl passes its
 * one INSTANCE, and the untyped a converts its Object arguments before calling create.
 */
package com.zendavik.newsout.database;

import c.d0.d.a0;
import c.d0.d.i;
import c.i0.e_2;

import com.zendavik.newsout.NewsItem;

final class SearchItemConstructor extends i implements c.d0.c.b_2 {
  public static final SearchItemConstructor INSTANCE;

  public final NewsItem.NewsItemRow create(final long id, final String guidHash, final long feedId, final String title, final String imageUrl, final String url, final long isUnread, final long isFolder, final long isStarred, final long creationDate){
	return new NewsItem.NewsItemRow(id, guidHash, feedId, title, imageUrl, url, isUnread, isFolder, isStarred, creationDate);
}

  @Override
  public Object a(final Object p1, final Object p2, final Object p3, final Object p4, final Object p5,
      final Object p6, final Object p7, final Object p8, final Object p9, final Object p10) {
    // Worked case: a(7L, "h", 3L, "t", "i", "u", 1L, 0L, 0L, 5L) becomes create(7, "h", 3, "t",
    // "i", "u", 1, 0, 0, 5). A null or non-numeric value in a long slot throws.
    return create(((Number) p1).longValue(), (String) p2, ((Number) p3).longValue(), (String) p4, (String) p5,
        (String) p6, ((Number) p7).longValue(), ((Number) p8).longValue(), ((Number) p9).longValue(),
        ((Number) p10).longValue());
  }

  @Override
  public final String getName(){
	    return "<init>";
	  }

  @Override
  public final e_2 getOwner(){
	    return a0.a(NewsItem.NewsItemRow.class);
	  }

  @Override
  public final String getSignature(){
	    // Lists create's parameters in JVM form, with J for long and Ljava/lang/String; for
	    // String.
	    return "<init>(JLjava/lang/String;JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;JJJJ)V";
	  }

  SearchItemConstructor(){
    super(10);
  }

  static{
    INSTANCE = new SearchItemConstructor();
  }
}
