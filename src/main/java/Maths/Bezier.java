/*
 * Represents a Bezier curve over the parameter interval [0,1]. Parameterise sets the two-knot
 * vector that the inherited deBoor is called with, and Alpha returns t itself, so each blending
 * step uses the raw parameter. Drawing repeatedly splits the control polygon in half through
 * Subdiv and Subdivision and joins the pieces instead of sampling parameters. deg_change raises
 * the degree by rebuilding the control points in DegreeElevation and handing them back to the
 * curve object.
 */
package Maths;

import Ui.ControlPoint;

import java.util.Vector;

public class Bezier extends Polynom {

    public Bezier() {
        super();
    }

    public Bezier(Vector P_points, int dim) {
        super(P_points, dim);
    }

    /**
     * Returns t for every index and ignores the knots, so the blending does not depend on the knot
     * vector.
     */
    protected double Alpha(int k, int l, double t, double[] knotvector) {
        return t;
    }

    public Polynom Clone() {
        return new Bezier();
    }

    /**
     * Builds n+1 points from the n given points and sets degree to n. The rule is P'0 = P0, P'i =
     * (n-i)/n·Pi + i/n·P(i-1), and P'n = P(n-1). For example, with 3 points P'1 = 2/3·P1 + 1/3·P0.
     * Only x and y are read.
     */
    private double[][] DegreeElevation(Vector P_points) {
        int points;
        double[][] controlp_neu;
        double[][] controlp_alt;


        points = P_points.size();

        controlp_neu = new double[2][points + 1];
        controlp_alt = new double[2][points];

        for (int i = 0; i < points; i++) {
            ControlPoint controlPoint = (ControlPoint) P_points.elementAt(i);
            controlp_alt[0][i] = controlPoint.x;
            controlp_alt[1][i] = controlPoint.y;

        }
        degree = points;
        controlp_neu[0][0] = controlp_alt[0][0];

        controlp_neu[1][0] = controlp_alt[1][0];
        for (int i = 1; i < points; i++) {
            controlp_neu[0][i] = ((float) (degree - i) / degree) * controlp_alt[0][i] +
                ((float) i / degree) * controlp_alt[0][i - 1];
            controlp_neu[1][i] = ((float) (degree - i) / degree) * controlp_alt[1][i] +
                ((float) i / degree) * controlp_alt[1][i - 1];
        }
        controlp_neu[0][degree] = controlp_alt[0][degree - 1];
        controlp_neu[1][degree] = controlp_alt[1][degree - 1];

        return (controlp_neu);
    }

    public int[][] GiveDrawPoints() {           //calculates points for drawing
        // The number of halvings is floor(log2(number_drawing_points)). For example, 100 gives 6
        // rounds and 64 sub-polygons.
        int anzahl = (int) (Math.log(number_drawing_points) / Math.log(2));
        int[][] point;

        // Below minimal_degree it returns two points at the origin instead.
        if (degree >= minimal_degree) {
            point = Double2Int(Subdiv(controlp, anzahl));
        } else {
            point = new int[2][2];
            point[0][0] = 0;

            point[0][1] = 0;

            point[1][0] = 0;

            point[1][1] = 0;
        }
        return point;
    }

    /**
     * Concatenates two control polygons column by column, with controlp1 first.
     */
    private double[][] Join(double[][] controlp1, double[][] controlp2) {
        int i, j;
        int p1_length = controlp1[0].length;
        int p2_length = controlp2[0].length;

        double[][] join = new double[dimension][p1_length + p2_length];
        for (i = 0; i < p1_length; i++)
            for (j = 0; j < dimension; j++) {
                join[j][i] = controlp1[j][i];
            }


        for (i = 0; i < p2_length; i++)
            for (j = 0; j < dimension; j++) {
                join[j][i + p1_length] = controlp2[j][i];
            }
        return join;
    }

    public void Parameterise() {
        knots = new double[2][2];
        knots[0][0] = 0;
        knots[1][0] = 1;
        knots[0][1] = 1;
        knots[1][1] = 1;

    }

    /**
     * Splits at t = 0.5 and recurses on both halves until anzahl reaches 0, so the result holds
     * 2^anzahl polygons of the input length.
     */
    private double[][] Subdiv(double[][] controlp_in, int anzahl) {
//                     Stop after n iterations
        if (anzahl == 0) return controlp_in;
        else {
            double[][] p1 = new double[dimension][controlp_in[0].length];
            double[][] p2 = new double[dimension][controlp_in[0].length];

            Subdivision(0.5, controlp_in, p1, p2);
            return (Join(Subdiv(p1, anzahl - 1), Subdiv(p2, anzahl - 1)));
        }
    }

    /**
     * Stores the left half in slots 0 to degree from the diagonal of the deBoor table, and the
     * right half from its last row at n+degree-i. Both halves share one array of width 2n.
     */
    public double[][] Subdivision(double t) {
        int n = controlp[0].length;
        double[][] p1 = new double[dimension][2 * n];  // Speicherplatz festlegen
        double[][] draufpunkte;


        for (int j = 0; j < dimension; j++) {

            draufpunkte = deBoor(controlp[j], t, knots[0]);
            for (int i = 0; i <= degree; i++) {
                p1[j][i] = draufpunkte[i][i];
                p1[j][n + degree - i] = draufpunkte[degree][i];
            }
        }
        return (p1);
    }

    /**
     * Fills p1 with the left half from the table diagonal and p2 with the right half, reversed
     * from the last row. Callers must size both for degree+1 points.
     */
    public void Subdivision(double t, double[][] controlp_in, double[][] p1, double[][] p2) {
        double[][] draufpunkte;

        for (int j = 0; j < dimension; j++) {
            draufpunkte = deBoor(controlp_in[j], t, knots[0]);
            for (int i = 0; i <= degree; i++) {
                p1[j][i] = draufpunkte[i][i];
                p2[j][degree - i] = draufpunkte[degree][i];
            }
        }
    }

    /**
     * Only raises the degree, and only when degree > 0. Any other request returns false without
     * redrawing.
     */
    public boolean deg_change(int change) {
        if ((change > 0) && (degree > 0)) {
            curve.VectoriseControlPoints(DegreeElevation(curve.GiveControlPoints()));

            // Reset because the elevated polygon holds each point once.
            curve.additional_multiplicity = 0;
        } else {
            return false;
        }
        curve.CalculateDrawPoints();

        return true;
    }
}
