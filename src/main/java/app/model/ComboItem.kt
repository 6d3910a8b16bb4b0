/*
 * Describes one combo choice by its meta item id, selection state and optional button.
 */
package app.model

data class ComboItem(val metaItemId:String,val isSelected:Boolean,val button: Button3?)
