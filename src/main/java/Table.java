/*
 * Runs a Swing window for logic drills: it builds a menu bar, a vertical six-button toolbar and a
 * scrolled ShowTruth view, then walks a proposition or argument through evaluation one step per
 * click. All problem state lives in static fields of TableData: the expression, the display lines
 * l1..l16 with their working copies wl1..wl16, and mode flags. Utility u and Exercises ex hold the
 * operations on that state and the drill mode and counter. Each handler changes TableData, toggles
 * which buttons are enabled, sets ShowTruth.hasProblem and calls repaint. initData must run before
 * a new problem is set up, and doNext picks its step from TableData.indirect, TableData.noLines
 * and whether the expression contains '/', which the code treats as an argument.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

//======================================================
//====================================================== Table.java
//======================================================
public class Table extends JFrame {

   //======================  Protected Icon Files
   
   protected String commentfile="images/comments.gif";
   /**
    * Relative paths, so ImageIcon resolves them against the working directory when the constructor
    * loads them; a missing file yields an icon with no image rather than an exception.
    */
   protected String ttufile="images/tfu.gif";
   protected String ttfile="images/tt.gif";
   protected String rightfile="images/right.gif";
   protected String morefile="images/more.gif";
   protected String topfile="images/top.gif";
   
   //======================  
   ImageIcon commentIcon;
   /**
    * Filled in the constructor from the matching path fields, then handed one to each toolbar
    * button.
    */
   ImageIcon ttuIcon;
   ImageIcon ttIcon;   
   ImageIcon rightIcon;   
   ImageIcon moreIcon;
   ImageIcon topIcon;

   //======================
   protected JButton btn1;
   /**
    * With btn1, the toolbar buttons in order are: enter a proposition, pick variable values, set
    * up a truth table, next step, next exercise, exit drill. Most handlers do not check which step
    * came before, so the enabled states set across the handlers are what keep the clicks in a
    * workable order.
    */
   protected JButton btn2;
   protected JButton btn3;
   protected JButton btn4;
   protected JButton btn5;
   protected JButton btn6;
   
   //======================
   JMenuBar    mbar         = new JMenuBar();
   /**
    * Gets a six-row grid layout in the constructor, so the buttons stack vertically on the east
    * side.
    */
   JToolBar    toolbar      = new JToolBar();
   /**
    * mFile and mHelp only ever get blank text and no items; they pad the menu bar.
    */
   JMenu       mFile        = new JMenu();
   JMenu       mHelp        = new JMenu();
   JMenu       mExer        = new JMenu();
   /**
    * Replaced by a titled "Help" menu when the help set loads; otherwise this untitled menu is
    * never added to the bar.
    */
   JMenu       help         = new JMenu();
   JMenuItem   fileQuit     = new JMenuItem();
   JMenuItem   helpAbout    = new JMenuItem();
   JMenuItem   exerQuick    = new JMenuItem();  
   JMenuItem   exerTables   = new JMenuItem();
   
   JMenuItem   exerTables4Args   = new JMenuItem();
   JMenuItem   exerIndTables     = new JMenuItem();

   /**
    * Added to the Help menu only when the help set is found.
    */
   JMenuItem   menu_help        = new JMenuItem("Launch Help");

   //======================
   JPanel           main       = new JPanel();
   /**
    * Shows st as its view, with both scrollbars forced on in the constructor.
    */
   JScrollPane      pane       = new JScrollPane();
   /**
    * The scrolled view; handlers set the static ShowTruth.hasProblem to true before each repaint.
    */
   ShowTruth        st         = new ShowTruth();
   BorderLayout   borderLayout = new BorderLayout();
   /**
    * Supplies the string operations on the expression and line fields (building lines,
    * substituting values, stepping connectives, checking completion).
    */
   Utility              u      = new Utility();
   /**
    * Holds the four drill-mode flags, the exercise counter and the tautology, contradiction and
    * contingency flags read in doNext.
    */
   Exercises           ex      = new Exercises();
   
   //======================  Help System

   HelpSet hs;
   /**
    * Stays null when the help set cannot be loaded; it is only created inside the hs != null
    * check.
    */
   HelpBroker hb;
   
   //====================== Screen Dimensions
   
   static int hunit=0;
   /**
    * Static, and zero until the constructor runs; then screen size minus 20 pixels, e.g. a
    * 1920x1080 screen gives wunit 1900 and hunit 1060, used by getPreferredSize.
    */
   static int wunit=0;
   
   //=====================
   Container c=getContentPane();
   
   //=================== Initialize the Menu 
   public Table() {
       
       //==== Set up Help
       ClassLoader cl = Table.class.getClassLoader();
       URL hsURL;
       // Resource name that HelpSet.findHelpSet resolves through the class loader, not a file
       // path.
       String helpHS  = "help/tableHS";

          // If the help set cannot be found or loaded, the window is built without the Help menu.
          try {
          // If either call throws, the catch prints the message and hs stays null, which skips the
          // Help menu below.
          hsURL = HelpSet.findHelpSet(cl,helpHS);
          hs = new HelpSet(null,hsURL);
          } catch (Exception ee){
          // Say what the exception really is
             System.out.println("HelpSet "+ ee.getMessage());
             System.out.println("HelpSet "+helpHS+" not found");
          }
          
          // Only with a loaded help set are the broker, the menu and its listener created.
          if (hs != null) {
             // create a help broker
             hb = hs.createHelpBroker();
             // Added to the bar before the Exercises menu, so Help sits leftmost.
             help = new JMenu("Help");
             mbar.add(help);
             help.add(menu_help);
             // Clicking "Launch Help" opens the broker's help viewer.
             menu_help.addActionListener(new CSH.DisplayHelpFromSource(hb));
          }
          
       //======================== Screen Size
       Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize ();
       // Twenty pixels are taken from each dimension so the window stays slightly inside the
       // screen.
       hunit = screenSize.height-20;
       wunit = screenSize.width-20;
       
       //===================== Core Icon Files
       commentIcon=new ImageIcon(commentfile);
       // Built from the path fields declared above; each icon goes to one button below.
       ttuIcon=new ImageIcon(ttufile);
       ttIcon=new ImageIcon(ttfile);
       rightIcon=new ImageIcon(rightfile);
       moreIcon=new ImageIcon(morefile);
       topIcon=new ImageIcon(topfile);

       //======================  Set Buttons
       btn1  = new JButton(commentIcon);
       btn2  = new JButton(ttuIcon);
       btn3  = new JButton(ttIcon);
       btn4  = new JButton(rightIcon);
       btn5  = new JButton(moreIcon);
       btn6  = new JButton(topIcon);

       //=======================  Set Layout
       main.setLayout(borderLayout);
       
       //===================== Set Menu Colors   
       toolbar.setBackground( new Color(255,221,221));
       // The toolbar, menu bar and Exercises menu share the same light pink background.
       mbar.setBackground(    new Color(255,221,221)); 
       mExer.setBackground(   new Color(255,221,221));
       
       //=======================  Set Button Colors
       btn1.setBackground( new Color(221,221,225)); 
       // All six buttons share one light grey background.
       btn2.setBackground( new Color(221,221,225)); 
       btn3.setBackground( new Color(221,221,225)); 
       btn4.setBackground( new Color(221,221,225)); 
       btn5.setBackground( new Color(221,221,225)); 
       btn6.setBackground( new Color(221,221,225)); 
       
       //===================== 3D Borders
       Border border = BorderFactory.createRaisedBevelBorder();              
       // One raised bevel Border instance is shared by the toolbar and the menu bar.
       toolbar.setBorder(border);
       mbar.setBorder(border);
       
       //=========================  Titles
       pane.getViewport().setView(st);
       // Scrollbars show even when the view fits, so the layout does not shift as lines grow.
       pane.setVerticalScrollBarPolicy(
            ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
       pane.setHorizontalScrollBarPolicy(
            ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
       // The runs of spaces give the blank menus width; mExer's trailing spaces widen it the same
       // way.
       mFile.setText("                                                                        ");
       mHelp.setText("                                                                        ");
       // Alt+E (set below) opens this menu.
       mExer.setText("Exercises                                                               ");
       exerQuick.setText("Truth Functions");
       exerTables.setText("Truth Tables");
       exerTables4Args.setText("Tables for Arguments");
       exerIndTables.setText("Indirect Truth Tables");
       
       //========================  Button Borders
       btn1.setBorder(new BevelBorder(BevelBorder.RAISED));
       // Each button gets its own raised bevel border.
       btn2.setBorder(new BevelBorder(BevelBorder.RAISED));
       btn3.setBorder(new BevelBorder(BevelBorder.RAISED));
       btn4.setBorder(new BevelBorder(BevelBorder.RAISED));
       btn5.setBorder(new BevelBorder(BevelBorder.RAISED));
       btn6.setBorder(new BevelBorder(BevelBorder.RAISED));       

       //========================  
       mExer.setMnemonic('E');
       
       //=====================  Exercise Menu Mnemonics
       
       exerQuick.setMnemonic('h');
       // 'h' picks the letter in "Truth Functions"; the other items use the first letter of a word
       // in their label.
       exerTables.setMnemonic('T');
       exerTables4Args.setMnemonic('A');
       exerIndTables.setMnemonic('I');
       
       //==================================== Button Listeners

       btn1.addActionListener(new ActionListener(){

           // Each listener only forwards the click to the matching method of this class.
           public void actionPerformed(ActionEvent e){
               doEnter();
           }
           });
      
           // Tooltips mirror the handler each button calls.
           btn1.setToolTipText("Enter a proposition");
           
           
       btn2.addActionListener(new ActionListener(){
   
           public void actionPerformed(ActionEvent e){
               doValues();
           }
           });
      
           btn2.setToolTipText("Enter variable values");
           
       btn3.addActionListener(new ActionListener(){
                  
           public void actionPerformed(ActionEvent e){
               doTruthTable();
           }
           });
      
           btn3.setToolTipText("Sets up a truth table");
           
       btn4.addActionListener(new ActionListener(){
         
           public void actionPerformed(ActionEvent e){
               doNext();
           }
           });
      
           btn4.setToolTipText("Calculates next truth value");
           
       btn5.addActionListener(new ActionListener(){
         
           public void actionPerformed(ActionEvent e){
               doMore();
           }
           });
      
           btn5.setToolTipText("Display the next problem");
           
       btn6.addActionListener(new ActionListener(){
         
           public void actionPerformed(ActionEvent e){
               doExitDrill();
           }
           });
      
           btn6.setToolTipText("Exit the drill");        
          
   
       //==================================== Exercise Listeners
       exerQuick.addActionListener(new ActionListener(){
         
           public void actionPerformed(ActionEvent e){
               doTruthFuns();
           }
           });  
       
       exerTables.addActionListener(new ActionListener(){
        
           public void actionPerformed(ActionEvent e){
               doTruthTables();
           }
           }); 
           
       exerTables4Args.addActionListener(new ActionListener(){
        
           public void actionPerformed(ActionEvent e){
               doTable4Args();
           }
           });
           
       exerIndTables.addActionListener(new ActionListener(){
        
           public void actionPerformed(ActionEvent e){
               doIndTruthTables();
           }
           });
           
       
       // Start state: only Enter is usable; the other buttons are enabled as a problem is entered
       // or a drill starts.
       btn1.setEnabled(true);
       btn2.setEnabled(false);
       btn3.setEnabled(false);
       btn4.setEnabled(false);
       btn5.setEnabled(false);
       btn6.setEnabled(false);
 
       //======================  Construct the Menu+Canvas
       mExer.add(exerQuick);
       mExer.add(exerTables);
       mExer.add(exerTables4Args);
       mExer.add(exerIndTables);
           
       // Order in the bar: Help (when loaded), Exercises, then the two blank padding menus.
       mbar.add(mExer);   
       mbar.add(mFile);  
       mbar.add(mHelp);
       
       //======================  Button Toolbar
       toolbar.setLayout(new GridLayout(6, 1, 2, 2));
       // GridLayout(6, 1, 2, 2) gives one column of six equal cells with 2-pixel gaps.
       toolbar.add(btn1);
       toolbar.add(btn2);
       toolbar.add(btn3);
       toolbar.add(btn4);
       toolbar.add(btn5);
       toolbar.add(btn6);
       
       // The string constraints "North", "East" and "Center" place the menu bar, toolbar and
       // scroll pane in the BorderLayout.
       c.setLayout(new BorderLayout());
       c.add("North",mbar);
       c.add("East",toolbar);
       c.add("Center",pane);
               
       // The window becomes visible here, before main calls pack(), which then resizes it to
       // getPreferredSize.
       setVisible(true);
            }
            
   //==================================  Set Preferred Size       
   public Dimension getPreferredSize(){
                // pack() in main takes the frame's size from here: screen size minus 20 pixels in
                // each dimension.
                return new Dimension(wunit,hunit);      
   }
   
   /**
    * Minimum size equals preferred size, so layout managers treat the whole screen-sized area as
    * required.
    */
   public Dimension getMinimumSize()
                 { 
                 return getPreferredSize(); 
                 }
     
   //==================  Display the Problem   
   public void showProblem(){
            // Every caller sets ShowTruth.hasProblem to true first; repaint only queues the
            // redraw.
            repaint();
        }
    
    
    //=================  Set Up Indirect Truth Tables
  public void doIndTruthTables(){
       // Every drill setup calls initData first and enables Next, More and Exit afterwards. In the
       // reverse order Next would end up disabled, since initData turns btn4 off.
       // TableData.indirect stays false, so the first Next builds the conclusion's table and turns
       // indirect mode on, as for an argument entered by hand. Only the first line l1 is built here.
       initData();
              // Enter is disabled while a drill runs; Next, More and Exit become usable.
              btn1.setEnabled(false);
              btn4.setEnabled(true);
              btn5.setEnabled(true);
              btn6.setEnabled(true);
              ex.setTables(false);
              ex.setTruthFuns(false);
              ex.setIndTables(true);
              ex.setTables4Args(false);
              // Each drill starts at exercise 0; doMore advances from there.
              ex.setNoDrill(0);
              ex.get1IndTables(ex.getNoDrill());
              // initL1 reads TableData.exp, so the exercise must be loaded into it before this
              // line.
              TableData.l1 = u.initL1(TableData.exp);
              ShowTruth.hasProblem=true;
          showProblem();
  }
  
    //========================  Get Truth Tables for Arguments as Well as Props  
    public void doTable4Args(){
        // Same pattern as the other drill setups: reset, set buttons, make exactly one mode flag
        // true, load exercise 0, build its lines and draw.
        initData();
              btn1.setEnabled(false);
              btn4.setEnabled(true);
              btn5.setEnabled(true);
              btn6.setEnabled(true);
              // doMore checks these flags in a fixed order, so only one may be true for its drill
              // to be the one continued.
              ex.setTables(false);
              ex.setTruthFuns(false);
              ex.setIndTables(false);
              ex.setTables4Args(true);
              ex.setNoDrill(0);
              // The same three-call table setup doTruthTable uses; doNext then steps the rows
              // through its table branch, and the '/' in an argument's expression sends the
              // finished table to the validity check.
              ex.get1Tables4Args(ex.getNoDrill());
              u.setNoLines();
              u.initTTlines();
              u.setTTable();
        ShowTruth.hasProblem=true;
        showProblem();
    } 
    //======================  Set Up Truth Tables
  public void doTruthTables(){
        // Proposition truth-table drill; doNext classifies the finished table as tautology,
        // contradiction or contingency.
        initData();
              btn1.setEnabled(false);
              btn4.setEnabled(true);
              btn5.setEnabled(true);
              btn6.setEnabled(true);
              ex.setTables(true);
              ex.setTruthFuns(false);
              ex.setTables4Args(false);
              ex.setIndTables(false);
              ex.setNoDrill(0);
              // Loads exercise 0 into TableData before the table is built from it.
              ex.get1TruthTables(ex.getNoDrill());
              u.setNoLines();
              u.initTTlines();
              u.setTTable();
        ShowTruth.hasProblem=true;
        showProblem();
    } 
    
    //========================= Set Up Truth Functions
    public void doTruthFuns(){
        // Truth-function drill: a single line with fixed variable values, evaluated one connective
        // per Next.
        initData();
              btn1.setEnabled(false);
              btn4.setEnabled(true);
              btn5.setEnabled(true);
              btn6.setEnabled(true);
              ex.setTruthFuns(true);
              ex.setTables(false); 
              ex.setIndTables(false);
              ex.setTables4Args(false); 
              ex.setNoDrill(0);
              // Loads the exercise, after which setVal4T_F supplies its variable values instead of
              // prompting as doValues does.
              ex.get1TruthFun(ex.getNoDrill());
              // setVarVal below substitutes these values into the line built by initL1.
              TableData.vListValue=ex.setVal4T_F();
              // Same pipeline as doValues: build l1 from exp, substitute values, start wl1 and al1
              // as copies, apply negAtom to wl1, then convert with toTF.
              TableData.l1 = u.initL1(TableData.exp);
              TableData.l1 = u.setVarVal(TableData.l1);
              TableData.wl1=TableData.l1;
              TableData.al1=TableData.l1;
              TableData.wl1 = u.negAtom(TableData.wl1);  
              // wl1 keeps the negAtom form that setConn in doNext works on, while l1 gets the toTF
              // form that is displayed.
              TableData.al1 = u.toTF(TableData.wl1);
              TableData.l1=TableData.al1;
        ShowTruth.hasProblem=true;   
        showProblem(); 
       
        // The modal dialog with the drill's instructions appears after the problem is drawn and
        // blocks until dismissed.
        JOptionPane.showMessageDialog(this,Exercises.TRUTH_FUNS, "TruthFunctions",  JOptionPane.INFORMATION_MESSAGE);
               
    }

    //=========================== Enter a New Expression
    
    public void doEnter(){
        // Clearing first also disables Next, so for a proposition Next stays off until doValues or
        // doTruthTable enables it.
        initData();
        // The checks below read TableData.exp right after this constructor returns.
        new EntAnExp();
         if (
         TableData.exp.indexOf('/')!=-1)  {
                btn2.setEnabled(false);
                btn4.setEnabled(true);
                btn3.setEnabled(true);
                btn5.setEnabled(false);
                btn6.setEnabled(false);
         } else {
             // A proposition: the user first picks values or asks for a table; btn4 stays disabled
             // from initData.
             btn2.setEnabled(true);
             btn3.setEnabled(true);
             btn5.setEnabled(false);
             btn6.setEnabled(false);
         }
              ShowTruth.hasProblem=true;   
          showProblem();
          // Runs after the first draw of the newly entered expression.
          u.setSeparator();
         }
    
    //========================  Pick a Value for Each Variable
    
    public void doValues(){
         
              // One prompt per character of vList, e.g. vList "pq" gives "Select a value for-> p"
              // then "Select a value for-> q".
              int len =TableData.vList.length();
              int i=0;
              String m = "Select a value for-> ";
              // Choosing values excludes the table route for this problem.
              btn3.setEnabled(false);
                 for(; i<len; i++){
                       TableData.vMsg = m+TableData.vList.charAt(i);
                       // TableData.vMsg is set just before each PickValue, which is where the
                       // prompt text is read from.
                       new PickValue();                                    
                  }     
                       btn2.setEnabled(false);
                       btn4.setEnabled(true);
              // With the values chosen, the line is built and converted exactly as in doTruthFuns,
              // ready for doNext's first branch.
              TableData.l1 = u.initL1(TableData.exp);
              TableData.l1 = u.setVarVal(TableData.l1);
              TableData.wl1=TableData.l1;
              TableData.al1=TableData.l1;
              TableData.wl1 = u.negAtom(TableData.wl1);  
              TableData.al1 = u.toTF(TableData.wl1);
              TableData.l1=TableData.al1;
        ShowTruth.hasProblem=true;   
          showProblem();         
}
    
    //======================= Set Up for Truth Table

public void doTruthTable(){
    // Four variables give 2^4 = 16 rows, which is as many as the line fields l1..l16 hold; five
    // would need 32.
    if (TableData.vList.length()>4) 
       { TableData.Msg1="Can't do a table requiring more than 16 rows.";
         JOptionPane.showMessageDialog(this,(TableData.Msg1),"Truth Functions",  JOptionPane.INFORMATION_MESSAGE);
        return;}
       // setNoLines, initTTlines and setTTable must run in this order to set the row count, create
       // the lines and fill in the truth values.
       u.setNoLines();
       u.initTTlines();
       u.setTTable();
      // Table chosen: the values and table buttons switch off and Next steps the table.
      btn2.setEnabled(false);
      btn4.setEnabled(true);
      btn3.setEnabled(false);
      ShowTruth.hasProblem=true;   
      showProblem();
    }
    
    //========================= Calculate the Next Step
    
    public void doNext(){
        // Branch for a proposition with chosen values (not indirect, no table rows, no '/'). There
        // is no return after the step, but with noLines 0 and no '/' every later branch fails, so
        // the call ends after it.
        if ((
            !TableData.indirect) && 
            (TableData.noLines==0) && 
            (TableData.exp.indexOf('/')==-1)) 
          {
              // Finished line: initData resets all shared state and re-enables Enter, and Values,
              // Next and Table are turned off.
              if (u.done(TableData.l1)) 
              {
                initData();
                btn4.setEnabled(false);
                btn2.setEnabled(false);
                btn3.setEnabled(false);
                return;
              }
             // setConn evaluates the next connective in wl1 using the subformula indices in
             // subIdx; l1 then gets the displayed form.
             TableData.wl1=u.setConn(TableData.wl1, TableData.subIdx);
             TableData.l1 = u.toTF(TableData.wl1);
             ShowTruth.hasProblem=true;   
             showProblem();    
          }
                    
        
        // Table branch (noLines of 2 or more): once every row is finished the table is classified,
        // otherwise calcVal takes one step.
        if ((!TableData.indirect) && (TableData.noLines>=2))
           { if (u.doneTT()) {
                 // Step buttons go off before the result dialog so no further steps can be
                 // clicked.
                 btn4.setEnabled(false);
                 btn2.setEnabled(false);
                 btn3.setEnabled(false);
             // Proposition: isWhat sets the tautology, contradiction and contingency flags that
             // initData cleared.
             if (TableData.exp.indexOf('/')==-1){
                 ex.isWhat();
                 ShowTruth.hasProblem=true;   
                 showProblem();
                 // The last matching check sets Msg1, so if more than one flag were true CONTIN
                 // would win; if none is true, Msg1 keeps whatever it held before.
                 if(ex.getTaut())
                     TableData.Msg1=Exercises.TAUT;
                 if(ex.getContra())
                     TableData.Msg1=Exercises.CONTRA;
                 if(ex.getContin())
                     TableData.Msg1=Exercises.CONTIN;
                 JOptionPane.showMessageDialog(this,(TableData.Msg1),"Truth Functions",  JOptionPane.INFORMATION_MESSAGE);
                 
                } else
                if (TableData.exp.indexOf('/')!=-1){
                 // checkLines returns -1 when no row shows the argument invalid, otherwise the row
                 // number reported to the user.
                 int row = ex.checkLines();
                 if (row == -1)    TableData.Msg1="Valid argument";
                 if (row != -1)    TableData.Msg1="Invalid argument. See row:"+row;
                     JOptionPane.showMessageDialog
                         (this,(TableData.Msg1),"Truth Funtions",  JOptionPane.INFORMATION_MESSAGE);
                }
                return;
               }
             
             // Advances the first unfinished row by one connective; the return value is not
             // needed, as doneTT is checked at the start of the next click.
             calcVal();
           }
           
       // Argument: evaluate the conclusion's table, then switch to indirect mode
       if ((!TableData.indirect) && (TableData.noLines==0)
         && (TableData.exp.indexOf('/')!=-1) 
         && (TableData.wl1.compareTo("")==0)){
              btn3.setEnabled(false);
              // The full argument is parked in expTemp while exp temporarily holds only the
              // conclusion.
              TableData.expTemp=TableData.exp;
              // vList and subIdx are rebuilt for the conclusion so the table below covers just its
              // variables.
              TableData.exp=u.getCncln(TableData.exp);
              TableData.vList=u.getVList(TableData.exp);
              TableData.subIdx=u.initSubIdx(TableData.exp);
              u.setNoLines();
              u.initTTlines();
              u.setTTable();
              // Each calcVal pass evaluates one step; the loop relies on doneTT becoming true once
              // every row of the conclusion's table is finished.
              while(!u.doneTT() ){
                    calcVal();
                 }
              // getFalse reads the finished conclusion table before exp is switched back.
              u.getFalse();
              // Restores the whole argument and its indices and variable list before the indirect
              // lines are built.
              TableData.exp=TableData.expTemp;
              TableData.subIdx=u.initSubIdx(TableData.exp);
              TableData.vList=u.getVList(TableData.exp);
              // getIMLines builds the indirect-method lines from the restored argument.
              u.getIMLines();
              // noLines is set back to 0 so the table branch above no longer applies.
              TableData.noLines=0;
              TableData.indirect=true;
              u.initVList();
              TableData.bl1 = true; 
              
              ShowTruth.hasProblem=true;
              showProblem();
              return;
           }
        // Indirect mode works through l1, l2 and l3 in turn, guarded by bl1, bl2 and bl3. Each
        // click either takes one evaluation step on the active line, or, once it is done, applies
        // isContrad for '+', '>', '=' and '&' and compares the result with the line.
        if (TableData.indirect) {
            if ((TableData.l1.compareTo("")!=0) && (TableData.bl1)){
                // evalLine1 commits at most one rewrite per click, so a line takes several Next
                // clicks to finish.
                if (!u.done(TableData.l1)) {    
                     evalLine1();
                     ShowTruth.hasProblem=true;
                     showProblem();
                    return;
                  }
                   // The four calls run in sequence on wl1, each taking the previous result, so
                   // all four connectives are checked in one click.
                   TableData.wl1 = u.isContrad(TableData.wl1,TableData.l1,'+');
                   TableData.wl1 = u.isContrad(TableData.wl1,TableData.l1,'>');
                   TableData.wl1 = u.isContrad(TableData.wl1,TableData.l1,'=');
                   TableData.wl1 = u.isContrad(TableData.wl1,TableData.l1,'&');
               // Reached only when l1 is done; no change from isContrad means no contradiction,
               // and the argument is reported invalid straight away.
               if ((u.done(TableData.l1)) && (TableData.wl1.compareTo(TableData.l1)==0)){  
                     nIndirect();
                btn4.setEnabled(false);
                return;
               }
               // A change on the last non-empty line means a contradiction: the marked line is
               // shown and the argument reported valid.
               if (
                  (TableData.l2.compareTo("")==0) && 
                  (TableData.l1.compareTo(TableData.wl1)!=0)) {
                    TableData.l1=TableData.wl1;
                    vIndirect();
                btn4.setEnabled(false);
                return;    
               }
                  
               if ((TableData.l2.compareTo("")!=0) && 
                  (TableData.l1.compareTo(TableData.wl1)!=0) ) {
                    TableData.l1=TableData.wl1;
                    u.initVList();
                    ShowTruth.hasProblem=true;   
             showProblem();
                     TableData.bl1=false;
                     TableData.bl2=true;
                    return;    
               }
           }
           //========  Line 2
           if ((TableData.l2.compareTo("")!=0) && (TableData.bl2)){
                if (!u.done(TableData.l2)) {
                         u.evalLine2();
                         ShowTruth.hasProblem=true;   
          showProblem();
                    return;
               }      
                   TableData.wl2 = u.isContrad(TableData.wl2,TableData.l2,'+');
                   TableData.wl2 = u.isContrad(TableData.wl2,TableData.l2,'>');
                   TableData.wl2 = u.isContrad(TableData.wl2,TableData.l2,'=');
                   TableData.wl2 = u.isContrad(TableData.wl2,TableData.l2,'&');                 
               if ((TableData.l2.compareTo("")!=0) && 
                   (u.done(TableData.l2)) && (TableData.wl2.compareTo(TableData.l2)==0)){  
                     nIndirect();
                btn4.setEnabled(false);
                return;
               }
              // A change with no third line ends with a valid result.
              if ((TableData.l3.compareTo("")==0) &&
                 (TableData.l2.compareTo(TableData.wl2)!=0)) {
                 TableData.l2 = TableData.wl2;
                 vIndirect();
                btn4.setEnabled(false);
                return;
               } 
               if ((TableData.l3.compareTo("")!=0) &&
                  (TableData.l2.compareTo(TableData.wl2)!=0) ) {
                    TableData.l2=TableData.wl2;
                    u.initVList();
                    TableData.bl2=false;
                    TableData.bl3=true;
                    ShowTruth.hasProblem=true;   
          showProblem();
                    return;    
               }
           }
           //========  Line 3
           if ((TableData.l3.compareTo("")!=0) && (TableData.bl3)){
                if (!u.done(TableData.l3)) {        
                     u.evalLine3();
                     ShowTruth.hasProblem=true;   
          showProblem();         
                    return;
                 }      
                   // Same four contradiction checks, applied to wl3.
                   TableData.wl3 = u.isContrad(TableData.wl3,TableData.l3,'+');
                   TableData.wl3 = u.isContrad(TableData.wl3,TableData.l3,'>');
                   TableData.wl3 = u.isContrad(TableData.wl3,TableData.l3,'=');
                   TableData.wl3 = u.isContrad(TableData.wl3,TableData.l3,'&');
               // Done with no change reports the argument invalid.
               if ((TableData.l3.compareTo("")!=0) && 
                  (u.done(TableData.l3)) && 
                  (TableData.wl3.compareTo(TableData.l3)==0)){   
                     nIndirect();
                    btn4.setEnabled(false);
                    return;
               }
               // A change with no fourth line reports the argument valid.
               if ((TableData.l4.compareTo("")==0) &&
                 (TableData.l3.compareTo(TableData.wl3)!=0)){
                    TableData.l3=TableData.wl3;
                    vIndirect();
                    btn4.setEnabled(false);
                    return;
               }
               if ((TableData.l4.compareTo("")==0) &&
                 (TableData.l3.compareTo(TableData.wl3)!=0)){
                    TableData.l3=TableData.wl3;
                    return;    
               }
           }
        }
            
    }
        
   //=========================== Display Next Exercise
   
    public void doMore(){
         // Only the first active drill runs, since each branch returns. The counter is advanced
         // before the next exercise is loaded and wraps to 0 past its limit. Truth functions use
         // 0..24, truth tables 0..15, and argument and indirect tables 0..14.
         if (ex.getTruthFuns()) {
              // Truth-function drill: the counter is advanced and the view redrawn before the next
              // exercise is loaded.
              ex.noDrillpp();
              ShowTruth.hasProblem=true;
          showProblem();
              // After exercise 24 the counter reaches 25 and wraps to 0.
              if (ex.getNoDrill()>24) 
                    {ex.setNoDrill(0);}
              // Unlike the other branches there is no initData here; l1, wl1, al1 and vListValue
              // are overwritten directly by the same pipeline as doTruthFuns.
              ex.get1TruthFun(ex.getNoDrill());
              TableData.vListValue=ex.setVal4T_F();
              TableData.l1 = u.initL1(TableData.exp);
          TableData.l1 = u.setVarVal(TableData.l1);
              TableData.wl1=TableData.l1;
          TableData.al1=TableData.l1;
              TableData.wl1 = u.negAtom(TableData.wl1);  
          TableData.al1 = u.toTF(TableData.wl1);
          TableData.l1=TableData.al1;
          // Next is re-enabled because the previous problem may have ended with it turned off.
          btn4.setEnabled(true);
             btn1.setEnabled(false);
               ShowTruth.hasProblem=true;   
          showProblem(); 
          return;
         } 
        
         if (ex.getTables()) {
              // initData runs after the increment, and it does not touch the Exercises counter or
              // mode flags.
              ex.noDrillpp();
              // initData disables btn4, which is why it is enabled again below.
              initData();
             ShowTruth.hasProblem=true;
          showProblem();
              // After exercise 15 the counter becomes 16, which wraps to 0.
              if (ex.getNoDrill()>15) 
                    {ex.setNoDrill(0);
                     initData();
                   }
              // Rebuilds the table for the new exercise with the same three calls used in
              // doTruthTables.
              ex.get1TruthTables(ex.getNoDrill());
              u.setNoLines();
              u.initTTlines();
              u.setTTable();
              // Next and Enter are reset because initData turned Next off and Enter on.
              btn4.setEnabled(true);
             btn1.setEnabled(false);
               ShowTruth.hasProblem=true;   
          showProblem();
          return;
         } 
         //====================================
         if (ex.getTables4Args()) {
              // Argument tables: counter advanced and state cleared before the wrap check.
              ex.noDrillpp();
              initData();
              
              // After exercise 14 the counter becomes 15, which wraps to 0.
              if (ex.getNoDrill()>14) 
                    {initData(); 
                     ex.setNoDrill(0);}
              ex.get1Tables4Args(ex.getNoDrill());
              u.setNoLines();
              u.initTTlines();
              u.setTTable();
              btn4.setEnabled(true);
             btn1.setEnabled(false);
               ShowTruth.hasProblem=true;   
          showProblem();
          return;
         }
         
         //=====================================
         if (ex.getIndTables()) {
              ex.noDrillpp();
              initData();
              if (ex.getNoDrill()>14) 
                    {initData(); 
                     ex.setNoDrill(0);}
              // Loads the exercise before initL1 reads TableData.exp.
              ex.get1IndTables(ex.getNoDrill());
              TableData.l1 = u.initL1(TableData.exp);
              btn4.setEnabled(true);
             btn1.setEnabled(false);
             // Resets the variable list for the new problem before it is drawn.
             u.initVList();
               ShowTruth.hasProblem=true;   
          showProblem();
          return;
         }
    } 
      
    
    //===========================  Exit the Drill  
    
    public void doExitDrill(){
      // Back to the start state for entering a proposition: Enter on, Next, More and Exit off.
      btn1.setEnabled(true);
      btn4.setEnabled(false);
      btn5.setEnabled(false);
      btn6.setEnabled(false);
      // Only the truth-functions flag is cleared here; each drill setup sets all four mode flags
      // itself when a drill is chosen again.
      ex.setTruthFuns(false);
      
    }

    
    //===========================  Initialize Data Fields
       
    public void initData() {
       // Clears every shared problem field so no line or index from the previous problem leaks
       // into the next one.
       TableData.exp   ="";
       TableData.subIdx ="";
       TableData.vList="";
       TableData.l1  = "";
       TableData.wl1 = "";
       TableData.l2 = "";
       TableData.wl2 = "";
       TableData.l3 = "";
       TableData.wl3 = "";
       TableData.l4 = "";
       TableData.wl4 = "";    
       TableData.l5 = "";
       TableData.wl5 = ""; 
       TableData.l6 = "";
       TableData.wl6 = "";
       TableData.l7 = "";
       TableData.wl7 = "";
       TableData.l8 = "";
       TableData.wl8 = ""; 
       TableData.l9 = "";
       TableData.wl9 = "";
       TableData.l10 = "";
       TableData.wl10 = "";
       TableData.l11 = "";
       TableData.wl11 = "";
       TableData.l12 = "";
       TableData.wl12 = "";
       TableData.l13 = "";
       TableData.wl13 = "";
       TableData.l14 = "";
       TableData.wl14 = "";
       TableData.l15 = "";
       TableData.wl15 = "";
       TableData.l16 = "";
       TableData.wl16 = ""; 
       TableData.expTemp ="";
       TableData.l1Temp  = "";
       TableData.l2Temp  = "";
       TableData.l3Temp  = "";
       TableData.vListValue  = "";
       TableData.al1  = "";
       // Index fields go back to -1 rather than 0.
       TableData.lidx = -1;
       TableData.ridx=-1;
       TableData.idx=-1;
       TableData.negidx=-1;
       // Resets Enter, Values, Next and Table; More and Exit, and the Exercises mode flags and
       // counter, are left as they are.
       btn1.setEnabled(true);
       btn2.setEnabled(false);
       btn4.setEnabled(false);
       btn3.setEnabled(false);
       // noLines 0 and indirect false put doNext back into its first-branch checks for a new
       // problem.
       TableData.noLines=0;
       TableData.indirect=false;
       TableData.fNeg=false;
       TableData.fPutVal=false;
       TableData.bl1=false;
       TableData.bl2=false;
       TableData.bl3=false;
       // wff is reset to true for the next expression.
       TableData.wff=true;
       // Clears the classification from the last table so isWhat starts fresh.
       ex.setTaut(false);
       ex.setContra(false);
       ex.setContin(false);
            }
            
            
   //=======================  Calculate Values
   
    public boolean calcVal(){
        // Finds the first non-empty, unfinished line among l1..l16, takes one setConn step on it,
        // redraws and returns true; returns false once every line is empty or done. Lines beyond
        // the table's row count stay "" from initData and are skipped.
        if ((TableData.l1.compareTo("")!=0) && 
         (!u.done(TableData.l1))){
             TableData.wl1=u.setConn(TableData.wl1, TableData.subIdx);   
             // The displayed line is an upper-cased copy of the working line wl1, which keeps its
             // own case for the next setConn step.
             TableData.l1 = TableData.wl1.toUpperCase();
             ShowTruth.hasProblem=true;   
          showProblem(); 
          return true;
           }
        // Each later block repeats the same step for the next row, so rows are finished strictly
        // top to bottom.
        if ((TableData.l2.compareTo("")!=0) && 
         (!u.done(TableData.l2))){
             TableData.wl2=u.setConn(TableData.wl2, TableData.subIdx);
             TableData.l2 = TableData.wl2.toUpperCase();     
             ShowTruth.hasProblem=true;   
          showProblem(); 
          return true;
           }

        if ((TableData.l3.compareTo("")!=0) && 
         (!u.done(TableData.l3))){
             TableData.wl3=u.setConn(TableData.wl3, TableData.subIdx);
             TableData.l3 = TableData.wl3.toUpperCase();     
             ShowTruth.hasProblem=true;   
          showProblem(); 
          return true;
           }

        if ((TableData.l4.compareTo("")!=0) && 
         (!u.done(TableData.l4))){
             TableData.wl4=u.setConn(TableData.wl4, TableData.subIdx);
             TableData.l4 = TableData.wl4.toUpperCase();     
             ShowTruth.hasProblem=true;   
          showProblem(); 
          return true;
           }
         if ((TableData.l5.compareTo("")!=0) && 
         (!u.done(TableData.l5))){
             TableData.wl5=u.setConn(TableData.wl5, TableData.subIdx);
             TableData.l5 = TableData.wl5.toUpperCase();     
             ShowTruth.hasProblem=true;   
          showProblem(); 
          return true;
           }
         if ((TableData.l6.compareTo("")!=0) && 
         (!u.done(TableData.l6))){
             TableData.wl6=u.setConn(TableData.wl6, TableData.subIdx);
             TableData.l6 = TableData.wl6.toUpperCase();     
             ShowTruth.hasProblem=true;   
          showProblem(); 
          return true;
           }
         if ((TableData.l7.compareTo("")!=0) && 
         (!u.done(TableData.l7))){
             TableData.wl7=u.setConn(TableData.wl7, TableData.subIdx);
             TableData.l7 = TableData.wl7.toUpperCase();     
             ShowTruth.hasProblem=true;   
          showProblem(); 
          return true;   
           }
         if ((TableData.l8.compareTo("")!=0) && 
         (!u.done(TableData.l8))){
             TableData.wl8=u.setConn(TableData.wl8, TableData.subIdx);
             TableData.l8 = TableData.wl8.toUpperCase();     
             ShowTruth.hasProblem=true;   
          showProblem(); 
          return true;
           }

         if ((TableData.l9.compareTo("")!=0) && 
         (!u.done(TableData.l9))){
             TableData.wl9=u.setConn(TableData.wl9, TableData.subIdx);
             TableData.l9 = TableData.wl9.toUpperCase();     
             ShowTruth.hasProblem=true;   
          showProblem(); 
          return true;
           }

         if ((TableData.l10.compareTo("")!=0) && 
         (!u.done(TableData.l10))){
             TableData.wl10=u.setConn(TableData.wl10, TableData.subIdx);
             TableData.l10 = TableData.wl10.toUpperCase();     
             ShowTruth.hasProblem=true;   
          showProblem(); 
          return true;
           }

         if ((TableData.l11.compareTo("")!=0) && 
         (!u.done(TableData.l11))){
             TableData.wl11=u.setConn(TableData.wl11, TableData.subIdx);
             TableData.l11 = TableData.wl11.toUpperCase();     
             ShowTruth.hasProblem=true;   
          showProblem(); 
          return true;
           }

         if ((TableData.l12.compareTo("")!=0) && 
         (!u.done(TableData.l12))){
             TableData.wl12=u.setConn(TableData.wl12, TableData.subIdx);
             TableData.l12 = TableData.wl12.toUpperCase();     
             ShowTruth.hasProblem=true;   
          showProblem(); 
          return true;
           }

         if ((TableData.l13.compareTo("")!=0) && 
         (!u.done(TableData.l13))){
             TableData.wl13=u.setConn(TableData.wl13, TableData.subIdx);
             TableData.l13 = TableData.wl13.toUpperCase();     
             ShowTruth.hasProblem=true;   
          showProblem(); 
          return true;
           }

         if ((TableData.l14.compareTo("")!=0) && 
         (!u.done(TableData.l14))){
             TableData.wl14=u.setConn(TableData.wl14, TableData.subIdx);
             TableData.l14 = TableData.wl14.toUpperCase();     
             ShowTruth.hasProblem=true;   
          showProblem(); 
          return true;
           }

         if ((TableData.l15.compareTo("")!=0) && 
         (!u.done(TableData.l15))){
             TableData.wl15=u.setConn(TableData.wl15, TableData.subIdx);
             TableData.l15 = TableData.wl15.toUpperCase();     
             ShowTruth.hasProblem=true;   
          showProblem(); 
          return true;
           }

         if ((TableData.l16.compareTo("")!=0) && 
         (!u.done(TableData.l16))){
             TableData.wl16=u.setConn(TableData.wl16, TableData.subIdx);
             TableData.l16 = TableData.wl16.toUpperCase();     
             ShowTruth.hasProblem=true;   
          showProblem(); 
          return true;
           }

         
       // false means no line had work left; the loop in doNext stops on doneTT instead of this
       // value.
       return false;
    }

    /**
     * Draws the final lines, then shows the valid-argument message in a modal dialog.
     */
    public void vIndirect() {
        ShowTruth.hasProblem=true;   
        showProblem(); 
        TableData.Msg1 = "Valid argument: contradiction in lower case.";
        JOptionPane.showMessageDialog(this,(TableData.Msg1), "Truth Funtions",  JOptionPane.INFORMATION_MESSAGE);
    }
    
    /**
     * Copies wl1 into l1, redraws, then reports the argument invalid; doNext calls it from any of
     * the three lines.
     */
    public void nIndirect() {
        TableData.l1 = TableData.wl1;
        ShowTruth.hasProblem=true;   
          showProblem();
          TableData.Msg1 = "Invalid Argument: no contradiction.";
          JOptionPane.showMessageDialog(this,(TableData.Msg1), "Truth Functions",  JOptionPane.INFORMATION_MESSAGE);
    }  
      
    /**
     * Tries a fixed sequence of rewrites on wl1 and commits the first that makes it differ from
     * l1, so one call makes at most one visible step.
     */
    public void evalLine1() {
              // Runs before the rewrites; its return value is not used.
              u.placeVal(TableData.l1);  
              // Each stage applies one rewrite to wl1 and compares the result with l1: on a change
              // it copies wl1 into l1 and returns; otherwise it falls through to the next stage.
              TableData.wl1 = u.setOne(TableData.wl1);
              if (TableData.wl1.compareTo(TableData.l1)!=0){
                   TableData.l1 = TableData.wl1;
                  return;
                 } else 
              TableData.wl1 = u.atomNeg(TableData.wl1);
              if (TableData.wl1.compareTo(TableData.l1)!=0){
                   TableData.l1 = TableData.wl1;
                  return;
                 }
              // The only stage that upper-cases its result and writes it back to both l1 and wl1.
              TableData.wl1 = u.negAtom(TableData.wl1);
              if (TableData.wl1.compareTo(TableData.l1)!=0){
                   TableData.l1 = TableData.wl1.toUpperCase();
                   TableData.wl1=TableData.l1;
                   return;
              }
              // Negation and bracket rewrites come before the connective stages below.
              TableData.wl1 = u.parenNeg(TableData.wl1);
              if (TableData.wl1.compareTo(TableData.l1)!=0){
                   TableData.l1 = TableData.wl1;
                  return;
              }
              TableData.wl1 = u.negParen(TableData.wl1);
              if (TableData.wl1.compareTo(TableData.l1)!=0){
                   TableData.l1 = TableData.wl1;
                  return;
              }
              TableData.wl1 = u.bracketNeg(TableData.wl1);
              if (TableData.wl1.compareTo(TableData.l1)!=0){
                   TableData.l1 = TableData.wl1;
                  return;
              }
              // setLopR is tried for '>', '+', '&' and '=' in that order, each comparing against
              // l1.
              TableData.wl1 = u.setLopR(TableData.wl1,TableData.l1,'>');
              if (TableData.wl1.compareTo(TableData.l1)!=0){
                   TableData.l1 = TableData.wl1;
                  return;
              }
              TableData.wl1 = u.setLopR(TableData.wl1,TableData.l1,'+');
              if (TableData.wl1.compareTo(TableData.l1)!=0){
                   TableData.l1 = TableData.wl1;
                  return;
              }
              TableData.wl1 = u.setLopR(TableData.wl1,TableData.l1,'&');
              if (TableData.wl1.compareTo(TableData.l1)!=0){
                   TableData.l1 = TableData.wl1;
                  return;
              }
              TableData.wl1 = u.setLopR(TableData.wl1,TableData.l1,'=');
              if (TableData.wl1.compareTo(TableData.l1)!=0){
                   TableData.l1 = TableData.wl1;
                   return;
              }
              // setU is tried last, for the same four connectives in the same order; if nothing
              // changes, l1 is left as it was.
              TableData.wl1 = u.setU(TableData.wl1,TableData.l1,'>');
              if (TableData.wl1.compareTo(TableData.l1)!=0){
                   TableData.l1 = TableData.wl1;
                   return;
              }
              TableData.wl1 = u.setU(TableData.wl1,TableData.l1,'+');
              if (TableData.wl1.compareTo(TableData.l1)!=0){
                   TableData.l1 = TableData.wl1;
                   return;
              }
              TableData.wl1 = u.setU(TableData.wl1,TableData.l1,'&');
              if (TableData.wl1.compareTo(TableData.l1)!=0){
                   TableData.l1 = TableData.wl1;
                   return;
              }
              // Last stage: if it also leaves wl1 equal to l1, the method ends with nothing
              // committed.
              TableData.wl1 = u.setU(TableData.wl1,TableData.l1,'=');
              if (TableData.wl1.compareTo(TableData.l1)!=0){
                   TableData.l1 = TableData.wl1;
                   return;
              }
                  }
      
    //============================  Main
    public static void main(String[] args) {
        // The constructor builds the whole window and already makes it visible.
        Table g = new Table();
        // A JFrame only hides on close by default; this listener ends the process instead.
        g.addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent e) {
              System.exit(0);
            }
        });
        // pack() sizes the frame from the overridden getPreferredSize, so it fills the screen
        // minus 20 pixels each way.
        g.pack();
        // show() makes the packed window visible again.
        g.show();
    }
}
