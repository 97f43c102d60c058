/*
 * Holds all the user-visible text of a curve-drawing editor in one chosen language. This covers
 * short labels for tools, toggles, buttons and menus, warning and exception messages, and longer
 * help texts that describe each control. The constructor takes one of the constants English,
 * French or Dutch and first fills a fixed list of language names. A switch then assigns every
 * String field and appends the curve-method names and their help texts to two vectors in the same
 * order. Nothing is computed after construction: the fields are read as plain values, and an
 * argument outside the three constants leaves every String field null and both method vectors
 * empty.
 */
package Ui;

import java.io.Serializable;
import java.util.Vector;

/**
 * Fields without an access modifier can be read only from classes in package Ui, while the public
 * ones can be read from any package. None of them is final, so any code that holds an instance can
 * overwrite a string after construction. Every field is a String or a Vector that the constructor
 * fills only with Strings, which is what lets instances be serialized.
 */
public class Languages implements Serializable {
    /**
     * Labels for the drawing tools that act on single points and whole curves. In the English
     * branch each of these tool labels is padded with trailing spaces to 18 characters, the length
     * of the longest one, "(pre-)Insert Point". Changing one English label without keeping that
     * padding gives it a different length from the others.
     */
    String curve_generation_label;
    String add_label;
    String avant_label;
    String move_label;
    String delete_label;
    String new_curve_label;
    String move_curve_label;
    String move_all_label;
    String delete_curve_label;
    String select_curve_label;
    String curve_split_label;
    String curve_join_label;
    String copy_curve_label;
    String select_point_label;
    String degree_label;
    String clear_label;

    /**
     * methodnames holds the display names of the curve-generation methods and methodman holds the
     * matching help texts. Each branch of the constructor appends exactly four entries to each, in
     * the same order, so entry i of methodman describes entry i of methodname. The initial
     * capacity of 4 with an increment of 1 already fits those four entries.
     */
    Vector methodnames = new Vector(4,1);
    Vector methodman = new Vector(4,1);


    /**
     * Labels for the display toggles that show or hide the points, the control polygon, the
     * curves, the curves while a polygon is being moved, and the curve segments.
     */
    String knotchoice_label;
    String polychoice_label;
    String curvechoice_label;
    String movingcurvechoice_label;
    String curvesegments_label;

    /**
     * Labels for the workspace load and save buttons, the curve-information save button and the
     * print button.
     */
    String load_button_label;
    String save_button_label;
    String save_info_button_label;
    String print_button_label;

    /**
     * Labels for editing the multiplicity and weight of the current point, and for opening the
     * parameter-information view.
     */
    String  mult_label;
    String  weight_label;
    String  param_info_label;

    /**
     * Labels for the knot parameterisation schemes. The matching *_man texts describe them:
     * constant spacing, spacing by chord length, the centripetal variant, and spacing by estimated
     * arc length.
     */
    String  parameterise_label;
    String  constant_label;
    String  euclidian_label;
    String  centripetal_label;
    String  arclength_label;

    /**
     * Label for the setting that controls how many points are drawn along a curve; the English,
     * French and Dutch texts each start with two spaces and a '#'.
     */
    String precision_label;

    /**
     * Title of the menu that lets the user switch language.
     */
    String LangmenuName;

    /**
     * remark is a heading word for messages. The *_w fields are warning texts for actions
     * attempted in the wrong state, such as acting with no curve or point selected, or joining
     * curves whose end points do not coincide.
     */
    String remark;
    String choose_curve_w;
    String choose_point_w;
    String common_point_w;
    String another_curve_w;
    String max_multip_w;
    String no_curve_w;
    String choose_insert_w;

    /**
     * Messages for security, I/O and missing-file exceptions. In the English and Dutch branches
     * file_notfound_ex ends with ": ", so a file name can follow it directly.
     */
    String security_ex;
    String IO_ex;
    String file_notfound_ex;

    /**
     * Status texts for the parameter display. point_label ends with ": " in every branch, so the
     * parameter value can be appended after it.
     */
    String no_point_no_curve_label;
    String no_point_label;
    String point_label;

    /**
     * The public fields from here on can be read outside package Ui. This group holds labels for
     * the extra functions that some methods support, such as subdivision and insertion with a
     * value entry.
     */
    public String  cb_add_func_label;
    public String value_label;

    public String  subdivide_label;
    public String  subdivision_label;

    /**
     * Two labels for inserting a control point. In English one promises only a minimal alteration
     * of the curve and the other no alteration at all.
     */
    public String  langr_inserting_point_label;
    public String  inserting_point_label;

    /**
     * insert_controlpoint_label names the insert action; valueproc_label is the text shown next to
     * the distance value.
     */
    public String insert_controlpoint_label;
    public String valueproc_label;



    /**
     * Warning for an operation that refuses the first control point of a polygon.
     */
    public  String  not_first_point_w;

    /**
     * Warning for an operation that needs both a curve and a point on that curve to be selected.
     */
    public String choose_curveandpoint_w;


        /**
         * Help texts, one per control or group of controls, used for an explanatory manual. Many
         * contain embedded \n characters, so a component that shows them must honour line breaks.
         * Each must be assigned in all three constructor branches.
         */
        public   String method_intro_man;
        public   String degree_man;
        public   String action_intro_man;
        public   String clear_button_man;
        public   String add_man;
        public   String select_man;
        public   String delete_man;
        public   String move_man ;
        public   String curve_split_man;
        public   String avant_man ;
        public   String add_func_man;
        public   String move_all_man;
        public   String curve_join_man;
        public   String new_curve_man;
        public   String select_curve_man;
        public   String delete_curve_man;
        public   String move_curve_man ;
        public   String copy_crve_man;
        public   String param_intro_man;
        public   String mult_man;
        public   String weight_man;
        public   String param_info_man;
        public   String parameterise_man;
        public   String constant_man;
        public   String euclidian_man;
        public   String centripetal_man ;
        public   String arclength_man ;
        public   String precision_man;
        public   String menu_intro_man;

    /**
     * Language codes accepted by the constructor. They also serve as indices into Langlist, so
     * Langlist.elementAt(English) is "English" and Langlist.elementAt(Dutch) is "Nederlands". They
     * are compile-time constants, which the switch needs to use them as case labels.
     */
    public static final int English=0 ;
    public static final int French=1 ;
    public static final int Dutch=2 ;

    /**
     * Names of the selectable languages, written in their own language. Every instance holds the
     * same three entries whatever language it was built for, and the initial capacity of 3 fits
     * them exactly.
     */
    public Vector Langlist = new Vector(3,1);


    /**
     * The language argument is expected to be English, French or Dutch. There is no default
     * branch, so any other value leaves every String field null and both method vectors empty,
     * while Langlist is still filled.
     */
    public Languages(int language) {


        // These three entries are added before the switch, so their positions 0, 1 and 2 stay
        // matched to the language constants even when the argument is invalid.
        Langlist.addElement("English");
        Langlist.addElement("");
        Langlist.addElement("Nederlands");


        // Each case assigns every String field declared in the class, so a valid argument leaves
        // no String field null. A new field has to be added to all three cases, or it stays null
        // for the languages that lack it.
        switch  (language) {
           // English branch. Its labels and help texts fill every String field and serve as the
           // reference for the other two branches.
           case English: curve_generation_label="Curve generation";
                    add_label="Add Point         ";
                    avant_label="(pre-)Insert Point";
                    move_label="Move Point        ";
                    delete_label="Delete Point      ";
                    new_curve_label="New Curve         ";
                    move_curve_label="Move Curve        ";
                    move_all_label="Move All          ";
                    delete_curve_label="Delete Curve      ";
                    select_curve_label="Select Curve      ";
                    curve_split_label="Split Polygon     ";
                    curve_join_label="Join Polygons     ";
                    copy_curve_label="Copy Curve        ";
                    select_point_label="Select Point      ";
                    degree_label="Degree ";
                    clear_label="Clear";

                    // Method names are appended in the order Lagrange interpolation, a second
                    // slot, B-Spline, NURBS. methodman below is filled in the same order, so the
                    // two vectors line up index by index.
                    methodnames.addElement("Lagrange Interpolation");
                    methodnames.addElement("");
                    methodnames.addElement("B-Spline ");
                    methodnames.addElement("NURBS ");




                    // Toggle labels; here curvechoice_label is assigned before
                    // movingcurvechoice_label, but each assignment is independent, so the order
                    // does not matter.
                    knotchoice_label="Show Points";
                    polychoice_label="Show Polygon";
                      curvechoice_label="Draw Curves";
                    movingcurvechoice_label="Draw Moving Curves";
                    curvesegments_label="Show Curve Segments";

                    load_button_label="Load WorkSpace";
                    save_button_label="Save WorkSpace";
                    save_info_button_label="Save CurveInfo";
                    print_button_label="Print Screen";

                    // The multiplicity and weight labels end with " :" so an input field can
                    // follow them on the same line.
                    mult_label="Points' Multiplicity :";
                    weight_label="Points' Weight :";
                    param_info_label="Parameter Info ";

                    parameterise_label="Node Parameterisation";
                    constant_label="Constant";
                    euclidian_label="Chordal Length";
                    centripetal_label="Centripetal";
                     arclength_label="Arclength";

                    precision_label="  # Drawing Points";

                    LangmenuName="Language";

                    remark="Remark";
                    // The English warnings mostly start with a space and end with "!" or "."; they
                    // are shown as given, so the spacing becomes part of the displayed text.
                    choose_curve_w=" A curve needs to be selected first !";
                    choose_point_w=" A point needs to be selected first !";
                    common_point_w=" You need coinciding extremal points !";
                    another_curve_w="Only closed curves can be joined with themselves !";
                    max_multip_w=" Multiplicity shouldn't be higher than the curves' degree .";
                    no_curve_w=" No curves have been drawn !";
                    choose_insert_w="To add points to a closed curve, choose 'insert'";
                    no_point_no_curve_label=" Neither point nor curve chosen ";
                    no_point_label=" No point was chosen ";
                    // The trailing ": " leaves room for the selected point's parameter value to be
                    // appended.
                    point_label=" Selected Points' parameter value : ";
                    cb_add_func_label=" Additional Functions ";
                    value_label=" Value : ";
                    subdivide_label="Subdivide ";
                    subdivision_label="Subdivision ";

                    // These two long labels describe the two kinds of control-point insertion;
                    // insert_controlpoint_label is the short label for the action itself.
                    langr_inserting_point_label="(pre-)Insert ControlPoint with a minimal alteration of the curve";
                    inserting_point_label="(pre-)Insert ControlPoint without alteration of the curve";
                    insert_controlpoint_label=" Insert ";
                    valueproc_label="distance x";

                    not_first_point_w="The first controlpoint may not be chosen";
                    choose_curveandpoint_w="A curve and a point on the curve must be chosen";


                    // Shown when the environment forbids file I/O or printing.
                    security_ex="No I/O or printing is permitted by an unsecure applet";
                    IO_ex=" An I/O exception occured !";
                    file_notfound_ex="Cannot find file: ";

                    // Help texts for the four methods, appended in the same order as methodnames
                    // so that methodman.elementAt(i) explains methodnames.elementAt(i). The \n in
                    // each text splits it into lines.
                    methodman.addElement("This is the implementation of the curvegeneration method \nbased upon Langrange Interpolation. Here the curve will interpolate in the points.");
                    methodman.addElement("");
                    methodman.addElement("This is the implementation of the curvegeneration method \nbased upon B-Splines \n");
                    methodman.addElement("This is the implementation of the curvegeneration method \nbased upon NURBS \n");


                   // Adjacent string literals joined with + form one constant, and each \n marks a
                   // line break inside it.
                   method_intro_man="The following methods allow for a rapid and accurate generation and modeling of curves.\n"+
                                    "All are widely used in the industrial and the academic world.";
                   degree_man="";
                   action_intro_man="The following components allow a direct graphical manipulation of\n"+
                                    "the controlpolygons and thus of the curves. ";
                   clear_button_man="Deletes all curves. ";
                   // add_man explains that a curve must be chosen first and that the added point
                   // becomes the last point of its polygon.
                   add_man="Allows a controlpoint to be added to a controlpolygon, \n "+
                           "and as such becoming the last point of this polygon. \n"+
                           "First a curve/controlpolygon has to be chosen.";
                   select_man="Allows a controlpoint to be the 'current point'.";
                   delete_man="The controlpoint that'll be clicked upon will be deleted."+
                              "If two controlpoints coincide, the one belonging to the 'current curve'\n"+
                              "gets deleted";
                   move_man="Allows a controlpoint to be moved.";
                   curve_split_man="Splits a controlpolygon at the selected point.";
                   // avant_man describes a two-step action: click the following control point
                   // first, then choose the position of the new point.
                   avant_man="Allows a new controlpoint to be inserted between two existing.\n"+
                             "First the following controlpoint must be clicked upon\n"+
                             "then the position of the new one is to be chosen.";
                   add_func_man="Some of the methods support additional features \n"+
                                "like subdivision or insertion.";
                   move_all_man="Moves every curve and all polygons. ";
                   // curve_join_man covers both cases of joining: two polygons with coinciding end
                   // points, or one polygon whose own end points coincide, which closes it.
                   curve_join_man="Allows two controlpolygons to be joined at their coinciding\n"+
                                  "extremal controlpoints, which have to be indicated.\n"+
                                  "If applied to one polygon with coinciding extremals,\n"+
                                   "the polygon closes itself.";
                   new_curve_man="Indicates that a new curve will be entamed.";
                   select_curve_man="Allows a curve to become the 'current curve' \n"+
                                    "executed via the clicking upon a controlpoint.";
                   delete_curve_man="Deletes a curve, by the clicking on a controlpoint.";
                   move_curve_man="Moves the 'current curve'.";
                   // copy_crve_man says the copy is placed using the first control point as its
                   // reference.
                   copy_crve_man="Copies the 'current curve' at the indicated position \n"+
                                 "the first controlpoint is used as reference. ";
                   param_intro_man="The following components allow a mathematical manipulation of the curves. ";
                   mult_man="Allows to specify the multiplicity of the 'current point' \n"+
                            "thus increasing its 'pull' on the curve. ";
                   weight_man="Some methods (like e.g. NURBS) allow to adjust the influence\n"+
                              "of a controlpoint on a curve in a relative way.";
                   // param_info_man describes a view that shows how the knots are spread over the
                   // interval [0,1], together with the current point's parameter value when one is
                   // set.
                   param_info_man="Calls a frame that illustrates the distribution\n"+
                                  "of the knots in the 1D interval [0,1].\n"+
                                  "And, if set, the parameter value of the 'current point'.";
                   // parameterise_man and the four texts after it explain how each scheme places
                   // the knots in [0,1]; they match the four scheme labels assigned above.
                   parameterise_man="For the calculation of the parameterisation of the controlpolygon\n"+
                                    "from the 2D space to the 1D space, different schemes are available\n"+
                                    "Parameterisation determines the locations of the so-called knots in the \n"+
                                     "1D interval [0,1].";
                   constant_man="All knots are equidistant. ";
                   euclidian_man="The distance between knots is proportional to the Euclidian distance\n"+
                                 " between controlpoints.";
                   centripetal_man="The distance between knots is proportional to the square of the\n"+
                                   "Euclidian distance between controlpoints. ";
                   arclength_man="The distance between knots is proportional to the estimated\n"+
                                 "arclength bordered by consecutive controlpoints.";
                   // precision_man notes the trade-off: more drawn points give a smoother curve
                   // but cost more computing time.
                   precision_man="Allows to change the number of drawn points of a curve, \n"+
                                 "thus increasing smoothness, but as a consequence also computing time.";

                   // menu_intro_man states that file operations are available only when
                   // authorised, matching the security_ex message.
                   menu_intro_man="The menus offer file operations (if authorised), choice of working \n"+
                                   "language and graphics options (such as inhibiting the drawing of curves whilst\n"+
                                   "moving the controlpolygon)";

               // Without this break the French assignments would run next, overwriting every
               // English string and appending four more entries to each method vector, leaving
               // eight instead of four.
               break;

           // French branch. It assigns the same set of fields as the English branch.
           case French: curve_generation_label="";
                    add_label="Ajouter Point";
                    avant_label="";
                    move_label="";
                    delete_label="Supprimer Point";
                    new_curve_label="Nouvelle Courbe";
                    move_curve_label="";
                    move_all_label="";
                    delete_curve_label="Supprimer Courbe";
                    select_curve_label="";
                    curve_split_label="Diviser Polygone";
                    curve_join_label="Unir Polygones";
                    copy_curve_label="Copier Courbe";
                    select_point_label="";
                    degree_label="";
                    clear_label="Enlever";

                    // Same four-entry order as the English methodnames, so index positions mean
                    // the same method in every language.
                    methodnames.addElement("Interpolation de Lagrange");
                    methodnames.addElement("");
                    methodnames.addElement("B-Spline");
                    methodnames.addElement("NURBS");




                    // curvesegments_label is assigned before movingcurvechoice_label here, the
                    // reverse of the English order; the result is the same.
                    knotchoice_label="Montrer Points";
                    polychoice_label="Montrer Polygone";
                      curvechoice_label="Montrer Courbes";
                    curvesegments_label="Montrer les Segments de Courbes";
                    movingcurvechoice_label="Montrer Courbes en mouvement";

                    load_button_label="Charger Espace";
                    save_button_label="Saufgarder Espace";
                    save_info_button_label="Saufgarder Infos Courbes";
                     print_button_label="Imprimer Ecran";

                    mult_label="";
                    weight_label="Poids du Point :";
                    param_info_label="";

                    parameterise_label="";
                    constant_label="Constante";
                    euclidian_label="Longeur Cordale";
                    centripetal_label="";
                     arclength_label="Longeur Arc";

                    precision_label="  # Points de Dessin";

                    LangmenuName="Langue";

                    remark="Remarque";
                    choose_curve_w="";
                    choose_point_w="";
                    common_point_w=" Il faut des points finals coincidents !";
                    another_curve_w="";
                    max_multip_w="";
                    no_curve_w=" Il n'y a pas de courbes !";
                    choose_insert_w="";
                    no_point_no_curve_label=" Aucun point ni courbe choisi ";
                    no_point_label=" Aucun point choisi ";
                    point_label=" Valeur du point choisi : ";
                    cb_add_func_label="";
                    value_label=" Valeur : ";
                    subdivide_label="Divise ";
                    subdivision_label="Sousdivision ";

                    langr_inserting_point_label="";
                    inserting_point_label="";
                    insert_controlpoint_label="";
                    valueproc_label="distance x";

                    not_first_point_w="Pas choisir le premier point";
                    choose_curveandpoint_w=" Il faut choisir un courbe et un point sur la courbe";


                    security_ex="";
                    IO_ex=" Une exception I/O s'est produite !";
                    file_notfound_ex="";

                    // Four entries are still appended so that methodman keeps the same size and
                    // index positions as methodnames.
                    methodman.addElement("");
                    methodman.addElement("");
                    methodman.addElement("");
                    methodman.addElement("");




                   method_intro_man="";
                   degree_man="";
                   action_intro_man="";
                   clear_button_man="Effacer les courbes. ";
                   add_man="";
                   select_man="";
                   delete_man="";
                   move_man="";
                   curve_split_man="";
                   avant_man="";
                   add_func_man="";
                   move_all_man="Permet de bouger tous les courbes et polygones. ";
                   curve_join_man="";
                   new_curve_man="";
                   select_curve_man="Permet a une courbe de devenir la 'courbe actuelle', \n"+
                                    "accomplis en indiquant un point.";
                   delete_curve_man="";
                   move_curve_man="Permet de bouger la 'courbe actuelle'.";
                   copy_crve_man="";
                   param_intro_man="";
                   mult_man="";
                   weight_man="";
                   param_info_man="";
                   parameterise_man="";
                   constant_man="Tous les noeuds sont equidistants. ";
                   euclidian_man="";
                   centripetal_man="";
                   arclength_man="";
                   precision_man="";

                   menu_intro_man="";


                    // Stops the French branch from falling through into the Dutch assignments and
                    // their vector appends.
                    break;
           // Dutch branch. It assigns the same set of fields as the English branch.
           case Dutch:  curve_generation_label="Curve generatie";
                    add_label="Punt Toevoegen";
                    avant_label="Punt Voorvoegen";
                    move_label="Punt Verplaatsen";
                    delete_label="Punt Verwijderen";
                    new_curve_label="";
                    move_curve_label="Curve Verplaatsen";
                    move_all_label="Alles Verplaatsen";
                    delete_curve_label="Curve Verwijderen";
                    select_curve_label="Curve Kiezen";
                    curve_split_label="";
                    curve_join_label="Veelhoeken Samenvoegen";
                    copy_curve_label="";
                    select_point_label="Punt Kiezen";
                    degree_label="Graad ";
                    clear_label="Verwijder";

                    // Same four-entry order as the other branches, keeping each index tied to the
                    // same method.
                    methodnames.addElement("Langrange Interpolatie");
                    methodnames.addElement("");
                    methodnames.addElement("B-Spline");
                    methodnames.addElement("NURBS");




                    knotchoice_label="Punten Tonen";
                    polychoice_label="";
                      // The order of these toggle assignments differs from the other branches but
                      // has no effect, since each field is set independently.
                      curvesegments_label="Krommesegmenten Tonen";
                      curvechoice_label="Teken Curven";
                    movingcurvechoice_label="Teken Bewegende Curven";
                    load_button_label="Laden Omgeving";
                    save_button_label="Vrijwaren Omgeving";
                    save_info_button_label="Vrijwaren Kromme Info";
                     print_button_label="";

                    mult_label="Knoopsmultpliciteit :";
                    weight_label="Knoopsgewicht :";
                    param_info_label="Parameter Info ";


                    parameterise_label="Knoop Parametrisatie";
                    constant_label="Constant";
                    euclidian_label="Koordlengte";
                    centripetal_label="Centripetaal";
                     arclength_label="Booglengte";

                    precision_label="  # Tekenpunten ";

                    LangmenuName="Taal";

                    remark="Opmerking";
                     choose_curve_w=" Er moet eerst een curve gekozen worden !";
                     choose_point_w=" Er moet eerst een punt gekozen worden !";
                     common_point_w=" Er moeten samenvallende eindpunten zijn !";
                    another_curve_w="Enkel gesloten curves kunnen zichzelf samenvoegen !";
                      max_multip_w=" Onnodig de multipliciteit hoger dan de graad te nemen .";

                     no_curve_w=" Er zijn nog geen krommen !";
                     choose_insert_w="Een punt toevoegen aan een gesloten curve gebeurt via 'tussenvoegen'";

                     no_point_no_curve_label=" Punt noch kromme gekozen ";
                     no_point_label=" Geen punt gekozen ";
                     point_label=" Parameterwaarde gekozen punt : ";
                     cb_add_func_label="Extra Funkties";
                     value_label=" Waarde : ";
                     subdivide_label="Verdeel ";
                     subdivision_label="Subdivisie ";

                     langr_inserting_point_label="Toevoegen Punt zonder de vorm sterk te veranderen";
                     inserting_point_label="Toevoegen Punt zonder de vorm te veranderen";
                     insert_controlpoint_label="";
                     valueproc_label="afstand x";

                     not_first_point_w="Het eerste punt komt niet in aanmerking ";
                     choose_curveandpoint_w=" Er moet een kromme en punt op de kromme gekozen worden";

                     // Dutch security, I/O and missing-file messages; file_notfound_ex again ends
                     // with ": " so a file name can follow.
                     security_ex="I/U of afdrukken niet toegelaten voor onbeveiligde applet";
                     IO_ex=" Een I/U uitzondering heeft zich voorgedaan !";
                     file_notfound_ex="Volgend bestand niet gevonden: ";

                    // Dutch method help texts, appended in the same order as the Dutch
                    // methodnames, four entries in total.
                    methodman.addElement("Dit is de implementatie van de krommenontwikkelingsmethode \n"+
                                         "gebaseerd op Langrange interpolatie.\n" );
                    methodman.addElement("");
                    methodman.addElement("Dit is de implementatie van de krommenontwikkelingsmethode \n" +
                                         "gebaseerd op B-Spline krommen. \n");
                    methodman.addElement("Dit is de implementatie van de krommenontwikkelingsmethode \n" +
                                         "gebaseerd op NURBS. \n");

                   method_intro_man="De volgende methodes laten een snelle en precieze ontwikkling en modellering van krommen toe.\n"+
                                    "Allen worden veel gebruikt in de industrie en de academische wereld.";
                   degree_man="";
                   action_intro_man="De volgende componenten laten een directe grafische manipulatie toe \n" +
                                    "van de controleveelhoeken en dus van de kromme.";
                   clear_button_man="Wist alle krommen .";
                   add_man="";
                   select_man="Laat toe van een controlepunt het 'huidige punt' te laten worden.";
                   delete_man="Het aangeduide punt wordt gewist.\n" +
                              "In geval van samenvallende punten wordt diegene behorende bij\n" +
                              "de 'huidige kromme' gewist.";
                   move_man="Laat toe een controlepunt te bewegen.";
                   curve_split_man="Splitst een controleveelhoek in het aangeduide punt.";
                   avant_man="Laat toe een nieuw punt tussen te voegen.\n" +
                             "Eerst moet het volgend punt gekozen worden\n" +
                             "en dan de positie van het nieuwe punt.";
                   add_func_man="Sommige methodes ondersteunen extra mogelijkheden, zoals \n" +
                                "subdivisie en insertie.";
                   move_all_man="Het bewegen van alle krommen en controleveelhoeken. ";
                   curve_join_man="Laat toe twee veelhoeken samen te voegen aan hun samenvallende extremen.\n" +
                                  "Toegepast op een veelhoek met samenvallende extremen, sluit het de kromme";
                   new_curve_man="";
                   select_curve_man="Laat toe van een kromme de 'huidige kromme' te maken";
                   delete_curve_man="Wist de kromme.";
                   move_curve_man="Bewegen van de 'huidige kromme'.";
                   copy_crve_man="Kopieert de 'huidige kromme' op de aangeduide plaats, \n" +
                                 "het eerst controlepunt wordt als referentie gebruikt. ";
                   param_intro_man="De volgende componenten laten een wiskundige manipulatie van de krommen toe. ";
                   mult_man="Laat toe de meervoudigheid van het 'huidige punt' te bepalen \n" +
                            "en zijn aantrekking op de kromme te verhogen ";
                   weight_man="Sommige methoden (bv. NURBS) laten toe de invloed \n" +
                              "van een controlepunt op een relatieve wijze te laten gelden.";
                   param_info_man="Roept een venster op die de verdeling der \n" +
                                  "knoopunten in het [0,1] interval illustreert.\n" ;
                   parameterise_man="Voor de parametrisatie van de controleveelhoek van de \n" +
                                    "2D naar 1D ruimte zijn er verschillende mogelijkheden\n"+
                                    "De parametrisatie bepaalt de ligging van de knoopunten in het [0,1] interval \n" ;
                   constant_man="Al de knoopunten zijn equidistant. ";
                   euclidian_man="De afstand tussen de knoopunten is evenredig met de Eulidische afstand\n"+
                                 " tussen de controlepunten.";
                   centripetal_man="De afstand tussen de knoopunten is evenredig met het kwadraat van de afstand\n"+
                                   " tussen de controlepunten.";
                   arclength_man="De afstand tussen de knoopunten is evenredig met de schatting \n"+
                                 "van de booglengte tussen opeenvolgende controlepunten.";
                   precision_man="Laat toe het aantal tekenpunten te veranderen \n" +
                                 "en zodoende de kromme een zachter verloop te geven.";
                   menu_intro_man="De menubar biedt de mogelijkheid tot I/U operaties (indien toegelaten), taalkeuze\n"+
                                  "   en grafische opties.";

          // As the last case this break is not needed to stop fall-through, but it keeps a case
          // added after Dutch from running the Dutch assignments as well.
          break;
        }

            }

}
