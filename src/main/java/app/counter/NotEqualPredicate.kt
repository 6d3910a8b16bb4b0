/*
 * True when its two arguments differ under equals; two nulls count as equal.
 */
package app.counter

 val NotEqualPredicate:(Any?,Any?)->Boolean={ a,b->a!=b}
