/*
 * Builds a tear-off menu with one item per entry of the language list. On a click it finds the
 * entry equal to the item's label and switches the application to that entry's index.
 */
package Ui;

import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**{@link    java.awt.Menu}                                       
 */
class LangMenu extends Menu implements ActionListener
{
	/**
	 * Fixed at construction, so labels are compared against this object's list even after
	 * CurveWindow.the_language is replaced.
	 */
	Languages l1=CurveWindow.the_language;    
	CurveWindow parent;

public LangMenu (CurveWindow the_parent)
	{
	super(CurveWindow.the_language.LangmenuName,true);
	parent= the_parent;
	Vector langlist=l1.Langlist;
	int s=langlist.size();
	for (int i=0;i<s;i++) 
	    { add (new MenuItem_Delegate((String) langlist.elementAt(i),this));}
	}


public void actionPerformed(ActionEvent theEvent)
	{
	String s=((MenuItem)theEvent.getSource()).getLabel();
	Vector langlist=l1.Langlist;
	int size=langlist.size();
	for (int i=0;i<size;i++)
		{
		if (s.equals(langlist.elementAt(i))) 
		    {CurveWindow.ChangeLanguage(i,parent);}
		}
	}
  }
