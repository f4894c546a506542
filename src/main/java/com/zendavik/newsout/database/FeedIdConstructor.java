/*
 * Wraps a Long id in a new FeedId.FeedIdRow through one shared INSTANCE, which ItemQueriesImpl
 * uses for the per-feed MAX(id); the id is passed on unchanged, null included.
 */
package com.zendavik.newsout.database;

import c.d0.d.a0;
import c.d0.d.i;
import c.i0.e_2;

import com.zendavik.newsout.FeedId;

final class FeedIdConstructor extends i implements c.d0.c.c_2<Long, FeedId.FeedIdRow> {
  public static final FeedIdConstructor INSTANCE;

  @Override
  public final FeedId.FeedIdRow invoke(final Long id){
	return new FeedId.FeedIdRow(id);
}

  @Override
  public final String getName(){
	    return "<init>";
	  }

  @Override
  public final e_2 getOwner(){
	    return a0.a(FeedId.FeedIdRow.class);
	  }

  @Override
  public final String getSignature(){
	    // JVM descriptor of the FeedIdRow constructor: one Long parameter, void return.
	    return "<init>(Ljava/lang/Long;)V";
	  }

  FeedIdConstructor(){
    super(1);
  }

  static{
    INSTANCE = new FeedIdConstructor();
  }
}
