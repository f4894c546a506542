/*
 * Wraps a Long, possibly null, in a new ItemId.ItemIdRow through one shared INSTANCE;
 * ItemQueriesImpl uses it for MAX(id) over every item.
 */
package com.zendavik.newsout.database;

import c.d0.d.a0;
import c.d0.d.i;
import c.i0.e_2;

import com.zendavik.newsout.ItemId;

final class ItemIdConstructor extends i implements c.d0.c.c_2<Long, ItemId.ItemIdRow> {
  public static final ItemIdConstructor INSTANCE;

  @Override
  public final ItemId.ItemIdRow invoke(final Long id){
	return new ItemId.ItemIdRow(id);
}

  @Override
  public final String getName(){
	    return "<init>";
	  }

  @Override
  public final e_2 getOwner(){
	    return a0.a(ItemId.ItemIdRow.class);
	  }

  @Override
  public final String getSignature(){
	    // JVM descriptor of the ItemIdRow constructor: one Long parameter, void return.
	    return "<init>(Ljava/lang/Long;)V";
	  }

  ItemIdConstructor(){
    super(1);
  }

  static{
    INSTANCE = new ItemIdConstructor();
  }
}
