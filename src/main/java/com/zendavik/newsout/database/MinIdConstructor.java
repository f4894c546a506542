/*
 * Wraps a Long, null included, in a new MinId.MinIdRow through one shared INSTANCE;
 * ItemQueriesImpl uses it for the per-feed MIN(id).
 */
package com.zendavik.newsout.database;

import c.d0.d.a0;
import c.d0.d.i;
import c.i0.e_2;

import com.zendavik.newsout.MinId;

final class MinIdConstructor extends i implements c.d0.c.c_2<Long, MinId.MinIdRow> {
  public static final MinIdConstructor INSTANCE;

  @Override
  public final MinId.MinIdRow invoke(final Long id){
	return new MinId.MinIdRow(id);
}

  @Override
  public final String getName(){
	    return "<init>";
	  }

  @Override
  public final e_2 getOwner(){
	    return a0.a(MinId.MinIdRow.class);
	  }

  @Override
  public final String getSignature(){
	    // JVM form of the MinIdRow constructor: a Long parameter, void return.
	    return "<init>(Ljava/lang/Long;)V";
	  }

  MinIdConstructor(){
    super(1);
  }

  static{
    INSTANCE = new MinIdConstructor();
  }
}
